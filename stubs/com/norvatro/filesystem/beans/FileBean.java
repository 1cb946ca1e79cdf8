package com.norvatro.filesystem.beans;

/**
 * Stand-in for the platform's file bean. No member of it is used here; Axis's bean deserializer
 * needs the public no-arg constructor.
 */
public class FileBean {

    public FileBean() {
    }
}
