/*
 * Three rating levels, each carrying the integer score that RatingHostFragment passes to the
 * feedback screen.
 */
package com.jalnevex.dialog;

public enum Rating {
    BAD(0), GOOD(1), EXCELLENT(2);
    private int score;
    Rating(int score){
        this.score = score;
    }
    public int getScore(){
        return score;
    }
}
