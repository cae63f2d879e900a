package com.example.doctorhousekeeper.jpush;

import java.util.regex.Pattern;

public class ExampleUtil {

    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    /**
     * Whether s may be used as a push tag or alias: not empty, and only letters, digits, Chinese
     * characters and _ @ ! # $ & * + = . |
     */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && TAG_ALIAS.matcher(s).matches();
    }
}
