/*
 * Derives nonogram clues from a line of cells, where true means filled.
 */
package com.calrivik.games.nonogram.data;

import java.util.ArrayList;
import java.util.Iterator;

public final class NonogramPuzzle$Companion {

    // Lengths of the runs of filled cells in one line, in order.
    public static ArrayList<Integer> cluesFor(ArrayList<Boolean> line) {
        ArrayList<Integer> clues = new ArrayList<>();
        Iterator<Boolean> it = line.iterator();
        int run = 0;
        while (it.hasNext()) {
            // A filled cell lengthens the current run. An empty cell closes a run only if one is
            // open, so repeated empty cells add nothing.
            if (it.next()) {
                run++;
            } else if (run > 0) {
                clues.add(run);
                run = 0;
            }
        }
        // A run that reaches the end of the line is never closed by an empty cell, so it is added
        // here. For example, [T,T,F,T] gives [2,1], and an empty or all-false line gives [].
        if (run > 0) {
            clues.add(run);
        }
        return clues;
    }
}
