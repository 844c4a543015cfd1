#!/usr/bin/env python3
"""Writes src/main/assets/eldebex.zip and dbbug_eldebex.zip (the base match database ExDBMaster
unzips on a first run): an empty eldebex.db holding the tables of the app's greenDAO schema, made
from the CREATE statements of the DAOs that DaoMaster.createAllTables names. Run from the root."""
import os, re, sqlite3, zipfile

dao = "src/main/java/com/garlarel/lib/db/greendao/"
master = open(dao + "DaoMaster.java").read()
names = re.findall(r"(\w+Dao)\.createTable\(db, ifNotExists\)", master.split("createAllTables")[1])
if os.path.exists("/tmp/eldebex.db"):
    os.remove("/tmp/eldebex.db")
db = sqlite3.connect("/tmp/eldebex.db")
for name in names:
    body = open(dao + name + ".java").read().split("void createTable(")[1].split("\n    }")[0]
    body = re.sub(r"//[^\n]*", "", body)
    for stmt in re.findall(r"db\.execSQL\((.*?)\);\s*$", body, re.S | re.M):
        db.execute("".join(s.replace('\\"', '"') for s in re.findall(r'"((?:[^"\\]|\\.)*)"', stmt)))
db.commit()
db.close()
for zipname in ("eldebex.zip", "dbbug_eldebex.zip"):
    with zipfile.ZipFile("src/main/assets/" + zipname, "w", zipfile.ZIP_DEFLATED) as z:
        info = zipfile.ZipInfo("eldebex.db", (2026, 1, 1, 0, 0, 0))
        info.compress_type = zipfile.ZIP_DEFLATED
        z.writestr(info, open("/tmp/eldebex.db", "rb").read())
