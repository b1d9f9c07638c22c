/*
 * Pairs a word with a sequential id from a static counter, starting at 0.
 */
package com.quarenor.memogames;

public class Spot {

    private static int counter = 0;
    public long id = counter++;
    public String word;

    public Spot(String word) {
        this.word = word;
    }
}
