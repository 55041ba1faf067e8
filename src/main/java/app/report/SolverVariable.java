package app.report;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable of a linear problem: its id, its nine goal coefficients (index 8 the most
 * significant), whether it is in the goal's basis, how many row entries use it and those rows.
 */
public final class SolverVariable {
    public final int id;
    public final float[] coefficients = new float[9];
    public boolean inBasis;
    public int usageCount;
    public final List<LinearObjective> rows = new ArrayList<>();

    public SolverVariable(int id) {
        this.id = id;
    }

    /**
     * Called once the goal has taken this variable into its basis: the goal now uses it.
     */
    public void onAdded(LinearObjective goal) {
        addTo(goal);
    }

    /**
     * Notes that the row uses this variable (once per row).
     */
    public void addTo(LinearObjective row) {
        if (!rows.contains(row)) rows.add(row);
    }

    public void removeFrom(LinearObjective row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
