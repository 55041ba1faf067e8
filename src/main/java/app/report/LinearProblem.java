package app.report;

/**
 * The variables of a linear problem, indexed by their id.
 */
public final class LinearProblem {
    public final SolverVariable[] solverVariables;

    /**
     * Makes {@code count} variables with ids 0 to count - 1.
     */
    public LinearProblem(int count) {
        solverVariables = new SolverVariable[count];
        for (int i = 0; i < count; i++) {
            solverVariables[i] = new SolverVariable(i);
        }
    }
}
