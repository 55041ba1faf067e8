package app.report;

/**
 * One row of a linear problem: {@code variable = constant + sum(coefficient * column)}, the
 * columns held sparsely in {@link #rowValues} (a {@link VariableValueMap}).
 */
public class LinearObjective {
    public SolverVariable variable;
    public float constant;
    public final ColumnSource rowValues;

    public LinearObjective(LinearProblem problem) {
        rowValues = new VariableValueMap(this, problem);
    }

    /**
     * Picks the eligible column with the most negative coefficient, or null when none is negative.
     */
    public SolverVariable selectEntering(boolean[] ineligibles) {
        SolverVariable pick = null;
        float min = 0;
        for (int i = 0; i < rowValues.size(); i++) {
            SolverVariable v = rowValues.getVariable(i);
            float value = rowValues.valueAt(i);
            if (value < min && !ineligibles[v.id]) {
                min = value;
                pick = v;
            }
        }
        return pick;
    }

    /**
     * Substitutes mrow's variable in this row by mrow's expression, constant included.
     */
    public void applyRow(LinearObjective mrow, boolean removeFromDefinition) {
        constant += mrow.constant * rowValues.addRow(mrow, removeFromDefinition);
    }

    /**
     * The sparse columns of a row, in ascending variable id order.
     */
    public interface ColumnSource {
        void clear();

        int size();

        SolverVariable getVariable(int index);

        float valueAt(int index);

        boolean hasVariable(SolverVariable variable);

        float getValue(SolverVariable variable);

        void put(SolverVariable variable, float value);

        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        float remove(SolverVariable variable, boolean removeFromDefinition);

        float addRow(LinearObjective row, boolean removeFromDefinition);

        void divideAll(float value);

        void negateAll();
    }
}
