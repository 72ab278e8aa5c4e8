/*
 * Searches for the rectangle order that covers the most sheet area. search starts
 * largest-area-first, and each iteration decodes every two-position swap of the current order,
 * then moves to the best allowed swap even when it is worse. decode lays an order out through
 * place, which shares with it a list of candidate corners and a list of placed rectangles. The
 * best solution seen is returned.
 */
package com.talvibex.laser.service.pg.tool.ws.model;

import com.talvibex.laser.service.pg.tool.ws.entity.Instance;
import com.talvibex.laser.service.pg.tool.ws.entity.PlaceSquare;
import com.talvibex.laser.service.pg.tool.ws.entity.Solution;
import com.talvibex.laser.service.pg.tool.ws.entity.Square;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Tabu search over the order in which the instance's rectangles are laid on its L x W sheet.
 * An order is decoded by a bottom-left placement (each rectangle, rotated when the instance allows
 * it, goes to the lowest, then leftmost, free corner point); the best order is the one that places
 * the largest area. Neighbours swap two rectangles; a swap stays tabu for TABU_TENURE iterations.
 */
public class TabuSearch {

    private static final int MAX_ITERATIONS = 100;
    private static final int TABU_TENURE = 10;

    private final Instance instance;

    public TabuSearch(Instance instance) {
        this.instance = instance;
    }

    public Solution search() {
        List<Square> order = new ArrayList<>(instance.getSquareList());
        // larger pieces first as the start order
        order.sort((a, b) -> Double.compare(b.getL() * b.getW(), a.getL() * a.getW()));
        Solution best = decode(order);
        List<Square> current = order;
        LinkedList<String> tabu = new LinkedList<>();
        int n = order.size();
        // One rectangle has no swap, and once every rectangle is placed nothing can cover more, so
        // either case ends the search.
        for (int it = 0; it < MAX_ITERATIONS && n > 1 && !best.isSuccess(); it++) {
            Solution bestNeighbour = null;
            List<Square> bestOrder = null;
            String bestMove = null;
            for (int i = 0; i < n - 1; i++) {
                for (int j = i + 1; j < n; j++) {
                    // Keyed by positions, not rectangles: "0-3" stays tabu whatever sits at
                    // positions 0 and 3.
                    String move = i + "-" + j;
                    List<Square> next = new ArrayList<>(current);
                    Square t = next.get(i);
                    next.set(i, next.get(j));
                    next.set(j, t);
                    Solution s = decode(next);
                    // a tabu move is taken only when it beats the best solution found
                    if (tabu.contains(move) && s.getRate() <= best.getRate()) {
                        continue;
                    }
                    // Strictly greater, so on a tie the first pair in i, j order is kept.
                    if (bestNeighbour == null || s.getRate() > bestNeighbour.getRate()) {
                        bestNeighbour = s;
                        bestOrder = next;
                        bestMove = move;
                    }
                }
            }
            if (bestNeighbour == null) {
                break;
            }
            // The move is taken even when it is worse, which lets the search leave a local
            // optimum; best keeps the top result apart from current.
            current = bestOrder;
            tabu.add(bestMove);
            // First in, first out, so each move stays tabu for TABU_TENURE iterations.
            if (tabu.size() > TABU_TENURE) {
                tabu.removeFirst();
            }
            if (bestNeighbour.getRate() > best.getRate()) {
                best = bestNeighbour;
            }
        }
        return best;
    }

    private Solution decode(List<Square> order) {
        List<PlaceSquare> placed = new ArrayList<>();
        // Candidate lower-left corners; a corner that a later rectangle covers stays listed and is
        // rejected by place's overlap test.
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{0, 0});
        double area = 0;
        for (Square sq : order) {
            PlaceSquare p = place(sq.getL(), sq.getW(), points, placed);
            if (p == null && instance.isRotateEnable()) {
                p = place(sq.getW(), sq.getL(), points, placed);
            }
            if (p == null) {
                continue;
            }
            placed.add(p);
            area += p.getL() * p.getW();
            // A 4 x 3 rectangle at (0, 0) adds the corners (4, 0) and (0, 3).
            points.add(new double[]{p.getX() + p.getL(), p.getY()});
            points.add(new double[]{p.getX(), p.getY() + p.getW()});
        }
        double sheet = instance.getL() * instance.getW();
        // Covered share of the sheet, from 0 to 1; a zero-area sheet gives 0 instead of dividing
        // by zero.
        double rate = sheet > 0 ? area / sheet : 0;
        return new Solution(rate, placed.size() == order.size(), instance, new ArrayList<>(order), placed);
    }

    private PlaceSquare place(double l, double w, List<double[]> points, List<PlaceSquare> placed) {
        double[] bestPoint = null;
        for (double[] pt : points) {
            if (pt[0] + l > instance.getL() || pt[1] + w > instance.getW()) {
                continue;
            }
            boolean overlaps = false;
            for (PlaceSquare q : placed) {
                // Strict comparisons, so rectangles that only share an edge may touch.
                if (pt[0] < q.getX() + q.getL() && q.getX() < pt[0] + l
                        && pt[1] < q.getY() + q.getW() && q.getY() < pt[1] + w) {
                    overlaps = true;
                    break;
                }
            }
            if (overlaps) {
                continue;
            }
            // Lowest y wins, then lowest x: of (4, 0) and (0, 3), the point (4, 0) is chosen.
            if (bestPoint == null || pt[1] < bestPoint[1] || (pt[1] == bestPoint[1] && pt[0] < bestPoint[0])) {
                bestPoint = pt;
            }
        }
        if (bestPoint == null) {
            return null;
        }
        // Removes this exact array, as arrays compare by identity, so the corner is not offered
        // again.
        points.remove(bestPoint);
        return new PlaceSquare(bestPoint[0], bestPoint[1], l, w);
    }
}
