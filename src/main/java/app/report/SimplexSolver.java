/*
 * Keeps the goal row of a linear solver: the basis variables it references, held in an array
 * sorted by id, plus the inherited constant. Each SolverVariable carries nine coefficients, read
 * from index 8 down as a lexicographic key. selectEntering uses that key to pick the smallest
 * negative row, applyRow substitutes another objective's defining row into this goal, and addRow
 * and removeRow keep the sorted order and each variable's inBasis flag in step. One shared
 * ColumnCursor is repointed by each method.
 */
package app.report;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 此类表示用于解决目标函数的单纯形求解器
 * 线性问题。转换已定义的问题并提供解决方案在由变量的一组约束定义的范围内
 */
public final class SimplexSolver extends LinearObjective {

    /**
     * 游标（变量的坐标、系数）
     */
    public final ColumnCursor cursor;

    /**
     * 在基础上的变量列表
     */
    public SolverVariable[] rows;

    /**
     * 排序用的缓冲区
     */
    public SolverVariable[] sortBuffer;

    /**
     * 变量数
     */
    public int rowCount;

    public SimplexSolver(LinearProblem problem) {
        super(problem);
        // Both arrays start at 128 slots; addRow grows them when full.
        rows = new SolverVariable[128];
        sortBuffer = new SolverVariable[128];
        rowCount = 0;
        cursor = new ColumnCursor();
    }

    @Override
    public String toString() {
        String result = " goal -> (" + constant + ") : ";
        for (int i = 0; i < rowCount; i++) {
            SolverVariable variable = rows[i];
            cursor.row = variable;
            result += cursor + " ";
        }
        return result;
    }

    // 从基础中选出系数向量（从高位起）按字典序最小的负变量
    @Override
    public SolverVariable selectEntering(boolean[] ineligibles) {
        int currentChoice = -1;
        for (int i = 0; i < rowCount; i++) {
            SolverVariable currentCandidate = rows[i];
            // ineligibles is indexed by variable id, so it must be longer than the largest id in
            // rows.
            if (ineligibles[currentCandidate.id]) {
                continue;
            }
            cursor.row = currentCandidate;
            if (currentChoice == -1) {
                boolean stillCheck = true;
                boolean isNegative = false;
                // First candidate: the first nonzero coefficient from index 8 downward decides the
                // sign, so k8=0, k7=-2 counts as negative and an all-zero row never does.
                for (int k = 8; k >= 0 && stillCheck; k--) {
                    float currentValue2 = cursor.row.coefficients[k];
                    if (currentValue2 > 0) {
                        stillCheck = false;
                    } else if (currentValue2 < 0) {
                        isNegative = true;
                        stillCheck = false;
                    }
                }
                if (isNegative) {
                    currentChoice = i;
                }
            } else {
                SolverVariable currentWinnerSolverVariable = rows[currentChoice];
                boolean stillCheck = true;
                boolean isSmaller = false;
                // Later candidates are compared with the winner from index 8 down, and the first
                // differing index decides. Winner k8=0, k7=-1 against candidate k8=-0.5 makes the
                // candidate smaller, and anything smaller than a negative key is itself negative.
                for (int k = 8; k >= 0 && stillCheck; k--) {
                    float currentWinnerValue = currentWinnerSolverVariable.coefficients[k];
                    float currentValue = cursor.row.coefficients[k];
                    if (currentValue == currentWinnerValue) {
                        continue;
                    }
                    if (currentValue < currentWinnerValue) {
                        isSmaller = true;
                    }
                    stillCheck = false;
                }
                if (isSmaller) {
                    currentChoice = i;
                }
            }
        }

        // null means no eligible row has a negative key.
        if (currentChoice == -1) {
            return null;
        }
        return rows[currentChoice];
    }

    // [向量]应用于求解器的系数行
    @Override
    public void applyRow(LinearObjective mrow, boolean hasTwoSideSolverVariable) {
        SolverVariable basic = mrow.variable;
        if (basic == null) {
            return;
        }
        ColumnSource rowSource = mrow.rowValues;
        int systemElementsCount = rowSource.size();
        for (int i = 0; i < systemElementsCount; i++) {
            SolverVariable column = rowSource.getVariable(i);
            float amount = rowSource.valueAt(i);
            cursor.row = column;
            boolean shouldAddToRows = false;
            // A column already in the basis has basic's coefficients, scaled by amount, added in;
            // entries below 0.0001 in magnitude snap to zero, and if all nine cancel the column
            // leaves the basis.
            if (column.inBasis) {
                boolean isSimilar = true;
                for (int k = 0; k < 9; k++) {
                    float modifiedAmount = basic.coefficients[k] * amount;
                    float current = cursor.row.coefficients[k];
                    current = current + modifiedAmount;
                    cursor.row.coefficients[k] = current;
                    if (Math.abs(cursor.row.coefficients[k]) < 0.0001f) {
                        cursor.row.coefficients[k] = 0;
                    } else {
                        isSimilar = false;
                    }
                }
                if (isSimilar) {
                    removeRow(cursor.row);
                }
            } else {
                // A new column's coefficients are overwritten with basic's scaled by amount, then
                // it joins the basis.
                for (int k = 0; k < 9; k++) {
                    if (basic.coefficients[k] != 0) {
                        float modifiedAmount = basic.coefficients[k] * amount;
                        if (Math.abs(modifiedAmount) < 0.0001f) {
                            modifiedAmount = 0;
                        }
                        cursor.row.coefficients[k] = modifiedAmount;
                    } else {
                        cursor.row.coefficients[k] = 0;
                    }
                }
                shouldAddToRows = true;
            }
            if (shouldAddToRows) {
                addRow(column);
            }
            // constant grows by mrow.constant times each amount, e.g. constant 3 with amounts 2
            // and -1 adds 6 then -3.
            constant += mrow.constant * amount;
        }
        // The substituted variable leaves last, after its coefficients have been spread to every
        // column.
        removeRow(basic);
    }

    /**
     * 将此变量添加到基础集去。根据其id按排序顺序存储。
     *
     * @param v 要添加的变量
     */
    public void addRow(SolverVariable v) {
        // When full, capacity doubles.
        if (rowCount + 1 > rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
            sortBuffer = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount] = v;
        rowCount++;
        // Sorting only runs when the new id is smaller than the previous last one: ids [2,5] plus
        // 3 become [2,3,5], while appending 7 to [2,5] skips the sort.
        if (rowCount > 1 && rows[rowCount - 2].id > v.id) {
            for (int i = 0; i < rowCount; i++) {
                sortBuffer[i] = rows[i];
            }
            Arrays.sort(sortBuffer, 0, rowCount, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable a, SolverVariable b) {
                    return a.id - b.id;
                }
            });
            for (int i = 0; i < rowCount; i++) {
                rows[i] = sortBuffer[i];
            }
        }
        // 新行
        v.inBasis = true;
        v.onAdded(this);
    }

    /**
     * 删除基中的一个变量
     *
     * @param v 需要删除的变量
     */
    public void removeRow(SolverVariable v) {

        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == v) {
                // Matches by identity and shifts later entries left to keep id order; a variable
                // not in rows changes nothing, inBasis included.
                for (int j = i; j < rowCount - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                rowCount--;
                v.inBasis = false;
                break;
            }
        }
    }

    //region 游标
    public final class ColumnCursor implements Comparable {
        public SolverVariable row;

        @Override
        public int compareTo(Object o) {
            SolverVariable solverVariable = (SolverVariable) o;
            return row.id - solverVariable.id;
        }

        @Override
        public String toString() {
            String val = "[ ";
            if (row != null) {
                for (int s = 0; s < 9; s++) {
                    val += row.coefficients[s] + " ";
                }
            }
            val += "] " + row;
            return val;
        }
    }
    // endregion
}
