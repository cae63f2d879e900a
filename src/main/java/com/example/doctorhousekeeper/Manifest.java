/*
 * Holds one custom permission name as a string constant.
 */
package com.example.doctorhousekeeper;

public final class Manifest {

  public static final class permission {

    public static final String JPUSH_MESSAGE = "com.example.doctorhousekeeper.permission.JPUSH_MESSAGE";
  }
}
