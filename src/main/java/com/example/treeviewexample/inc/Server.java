/*
 * Holds app-wide static values: the base server address and the bansh id.
 */
package com.example.treeviewexample.inc;

public class Server {
    public static String server = "http://family-tree.example/banshabali/";
    public static String banshId = "1";
    static String resp ="";
}
