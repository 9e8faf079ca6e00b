/*
 * Holds a puzzle as a size, a solution list and the row and column clue lists. It compares, hashes
 * and prints as a value over all four fields.
 */
package com.calrivik.games.nonogram.data;

import java.util.ArrayList;

public final class NonogramPuzzle {

    public static final NonogramPuzzle$Companion Companion = new NonogramPuzzle$Companion();

    public final int size;

    public final ArrayList<Boolean> solution;

    public final ArrayList<ArrayList<Integer>> rowClues;

    public final ArrayList<ArrayList<Integer>> colClues;

    /**
     * The lists are stored as passed, without copies. Changing them later changes this puzzle's
     * equality and hash code.
     */
    public NonogramPuzzle(int size, ArrayList<Boolean> solution, ArrayList<ArrayList<Integer>> rowClues, ArrayList<ArrayList<Integer>> colClues) {
        this.size = size;
        this.solution = solution;
        this.rowClues = rowClues;
        this.colClues = colClues;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a NonogramPuzzle
        // with an equal size and three equal lists.
        if (this != obj) {
            return (obj instanceof NonogramPuzzle) && this.size == ((NonogramPuzzle) obj).size && this.solution.equals(((NonogramPuzzle) obj).solution) && this.rowClues.equals(((NonogramPuzzle) obj).rowClues) && this.colClues.equals(((NonogramPuzzle) obj).colClues);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in size, solution, rowClues and colClues in that order, multiplying by 31 between
        // each step. So two puzzles that are equal always get the same hash.
        return this.colClues.hashCode() + ((this.rowClues.hashCode() + ((this.solution.hashCode() + (Integer.hashCode(this.size) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NonogramPuzzle(size=");
        sb.append(this.size);
        sb.append(", solution=");
        sb.append(this.solution);
        sb.append(", rowClues=");
        sb.append(this.rowClues);
        sb.append(", colClues=");
        sb.append(this.colClues);
        sb.append(")");
        return sb.toString();
    }
}
