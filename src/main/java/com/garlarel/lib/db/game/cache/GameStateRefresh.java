package com.garlarel.lib.db.game.cache;

public class GameStateRefresh {
}
