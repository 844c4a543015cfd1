/*
 * Object and string helpers: a Gson round trip that copies an object into another class, an
 * integer check, two masking formatters, and element copies between arrays and lists. Every helper
 * returns early on null input.
 */
package com.evratro.mvpbase.mvputils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * describe：对象转换和字符串处理
 */
public class JavaUtil {

    private static final Gson gson = new Gson();

    /**
     * 按字段名把 a 复制成 B 类型的新对象（经 JSON 转换），a 为 null 时返回 null
     */
    public static <T> T modelAconvertoB(Object a, Class<T> b) {
        if (a == null) {
            return null;
        }
        // Fields match by their JSON names, so ones without a counterpart in b are dropped. Nested
        // objects come back as new instances.
        return gson.fromJson(gson.toJson(a), b);
    }

    /**
     * 是否为整数，例如 "45" 是，"45+2"、"" 和 null 不是
     */
    public static boolean isInteger(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Only a leading minus is allowed, so "+5" is rejected. There is no length limit, so digit
        // strings beyond int range still pass.
        return str.matches("^-?\\d+$");
    }

    /**
     * 姓名脱敏：保留第一个字，其余用 * 代替，例如 "张三丰" -> "张**"
     */
    public static String NickNameFormat(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * 证件号脱敏：保留前 3 位和后 4 位，中间用 * 代替
     */
    public static String idFormat(String id) {
        if (id == null || id.length() == 0) {
            return "";
        }
        // Seven characters or fewer are returned as is, since keeping 3 + 4 would leave nothing to
        // mask.
        if (id.length() <= 7) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 3));
        // e.g. "12345678901" (11 characters) gives "123****8901".
        for (int i = 3; i < id.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(id.substring(id.length() - 4));
        return sb.toString();
    }

    /**
     * 把数组的元素依次加到 list 末尾
     */
    public static <T> void Array2List(List<T> list, T[] array) {
        if (list == null || array == null) {
            return;
        }
        list.addAll(Arrays.asList(array));
    }

    /**
     * 把 list 的元素依次放进 array（array 长度不小于 list）
     */
    public static <T> void List2Array(List<T> list, T[] array) {
        if (list == null || array == null) {
            return;
        }
        // Copies min(list size, array length) elements; extra array slots stay untouched and extra
        // list items are ignored.
        for (int i = 0; i < list.size() && i < array.length; i++) {
            array[i] = list.get(i);
        }
    }
}
