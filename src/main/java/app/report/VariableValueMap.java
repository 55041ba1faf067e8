/*
 * Sparse map from solver variables to float coefficients for one row, ownerRow, stored in parallel
 * arrays indexed by slot. Live slots form a doubly linked list in ascending variable id order
 * starting at head. They are also chained into 16 hash buckets keyed by id % 16, which indexOf
 * uses for lookup. Coefficients whose magnitude is below 0.001 are never kept, and inserts and
 * removals adjust the variable's usageCount and its attachment to ownerRow. Positional reads such
 * as getVariable and valueAt walk the list from head, so they cost time proportional to the
 * position.
 */
package app.report;

import java.util.Arrays;

public final class VariableValueMap implements LinearObjective.ColumnSource {
    /**
     * Length of every slot array; it doubles in put, while hashHeads stays at 16 buckets.
     */
    public int capacity;
    /**
     * First slot of each bucket's chain, or -1 for an empty bucket.
     */
    public final int[] hashHeads;
    /**
     * Next slot in the same hash bucket, or -1 at the chain's end.
     */
    public int[] nextInChain;
    /**
     * Variable id held in each slot; -1 marks the slot free for reuse.
     */
    public int[] variableIds;
    public float[] values;
    public int[] prevIndex;
    public int[] nextIndex;

    /**
     * Count of live slots, not the highest slot used; free slots may lie between live ones.
     */
    public int size;
    public int head;
    public final LinearObjective ownerRow;
    public final LinearProblem variables;

    public VariableValueMap(LinearObjective ownerRow, LinearProblem variables) {
        capacity = 16;
        size = 0;
        head = -1;
        hashHeads = new int[16];
        nextInChain = new int[capacity];
        variableIds = new int[capacity];
        values = new float[capacity];
        prevIndex = new int[capacity];
        nextIndex = new int[capacity];

        this.ownerRow = ownerRow;
        this.variables = variables;

        // With size 0 the detach loop does nothing, so this only sets ids and chain links to -1,
        // since Java zero-fills new arrays and 0 would read as a valid slot or id.
        clear();
    }

    @Override
    public void clear() {
        // Each variable is detached from ownerRow before the arrays are reset, because
        // getVariable needs the list links to still be intact. getVariable walks from head, so
        // this loop is quadratic in size.
        for (int i = 0, count = size; i < count; i++) {
            SolverVariable variable = getVariable(i);
            if (variable != null) {
                variable.removeFrom(ownerRow);
            }
        }
        // values and the list links are left as they are, because setEntry overwrites them when a
        // slot is reused.
        for (int i = 0; i < capacity; i++) {
            variableIds[i] = -1;
            nextInChain[i] = -1;
        }
        for (int i = 0; i < 16; i++) {
            hashHeads[i] = -1;
        }
        size = 0;
        head = -1;
    }

    /**
     * Lists each variable with its value and its list neighbours; cost is quadratic because
     * getVariable and valueAt each walk from head.
     */
    @Override
    public String toString() {
        String s = hashCode() + " { ";

        for (int i = 0, count = this.size; i < count; i++) {
            SolverVariable variable = this.getVariable(i);
            if (variable == null) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(s).append(variable);
            sb.append(" = ").append(valueAt(i)).append(" ");

            int index = indexOf(variable);

            s = sb.toString();

            sb = new StringBuilder();
            sb.append(s).append("[p: ");
            if (prevIndex[index] != -1) {
                sb.append(variables.solverVariables[variableIds[prevIndex[index]]]);
            } else {
                sb.append("none");
            }
            sb.append(", n: ");
            if (nextIndex[index] != -1) {
                sb.append(variables.solverVariables[variableIds[nextIndex[index]]]);
            } else {
                sb.append("none");
            }
            sb.append("]");

            s = sb.toString();
        }

        s += " }";
        return s;
    }

    /**
     * Return the value at the given index
     *
     * @param index index of the value
     * @return value at the given index
     */
    @Override
    public float valueAt(int index) {
        // index counts positions along the id-ordered list, not slot numbers, and an index at or
        // past size returns 0. For example, with ids 2, 5 and 9, valueAt(1) returns the value for
        // id 5.
        for (int i = 0, count = this.size, current = head; i < count; i++) {
            if (i == index) {
                return values[current];
            }
            current = nextIndex[current];
            if (current == -1) {
                break;
            }
        }
        return 0;
    }

    @Override
    public boolean hasVariable(SolverVariable variable) {
        return indexOf(variable) != -1;
    }

    @Override
    public float getValue(SolverVariable variable) {
        int index = indexOf(variable);
        if (index != -1) {
            return values[index];
        }
        return 0;
    }


    /**
     * As in valueAt, index is a list position; the result is null when the map is empty or the
     * index is out of range.
     */
    @Override
    public SolverVariable getVariable(int index) {
        int count = this.size;
        if (count == 0) {
            return null;
        }
        int current = this.head;
        for (int i = 0; i < count; i++) {
            if (i == index && current != -1) {
                return variables.solverVariables[variableIds[current]];
            }
            current = nextIndex[current];
            if (current == -1) {
                break;
            }
        }
        return null;
    }

    @Override
    public float remove(SolverVariable variable, boolean removeFromDefinition) {
        int index = indexOf(variable);
        if (index == -1) {
            return 0;
        }

        // Unlinks the slot from its hash chain: either it heads the bucket, or the chain is walked
        // to the node just before it.
        int id = variable.id;
        int hash = id % 16;
        int previous = hashHeads[hash];

        if (previous == -1) {
            // no hash chain to unlink from
        } else if (variableIds[previous] == id) {
            hashHeads[hash] = nextInChain[previous];
            nextInChain[previous] = -1;
        } else {
            while (nextInChain[previous] != -1 && variableIds[nextInChain[previous]] != id) {
                previous = nextInChain[previous];
            }
            if (nextInChain[previous] != -1 && variableIds[nextInChain[previous]] == id) {
                int current = nextInChain[previous];
                nextInChain[previous] = nextInChain[current];
                nextInChain[current] = -1;
            }
        }
        float value = values[index];

        // head must move before the slot is spliced out, or the list would start at a freed slot.
        if (head == index) {
            head = nextIndex[index];
        }

        variableIds[index] = -1;
        if (prevIndex[index] != -1) {
            nextIndex[prevIndex[index]] = nextIndex[index];
        }
        if (nextIndex[index] != -1) {
            prevIndex[nextIndex[index]] = prevIndex[index];
        }
        size--;
        variable.usageCount--;
        if (removeFromDefinition) {
            variable.removeFrom(ownerRow);
        }
        return value;
    }

    /**
     * Substitutes a row into this one: it reads the coefficient c of row.variable, removes that
     * variable, and adds c times each of the row's entries. For example, with x:2 here and row x
     * holding y:3 and z:-1, y gains 6 and z gains -2. If row.variable is absent, c is 0 and every
     * add is skipped.
     */
    @Override
    public float addRow(LinearObjective row, boolean removeFromDefinition) {
        float value = getValue(row.variable);
        remove(row.variable, removeFromDefinition);
        VariableValueMap values = (VariableValueMap) row.rowValues;
        // Scans the row's slots by physical index, skipping free ones, until as many live entries
        // as its size have been added.
        for (int i = 0, count = values.size, current = 0; i < count; current++) {
            if (values.variableIds[current] != -1) {
                add(variables.solverVariables[values.variableIds[current]],
                        values.values[current] * value, removeFromDefinition);
                i++;
            }
        }
        return value;
    }

    @Override
    public void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Near-zero increments are ignored, and a sum that lands inside ±0.001 removes the entry.
        // For example, 0.5 plus -0.5005 gives -0.0005, so the entry is dropped.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int index = indexOf(variable);
        if (index == -1) {
            put(variable, value);
        } else {
            values[index] = values[index] + value;
            if (values[index] > -0.001f && values[index] < 0.001f) {
                values[index] = 0;
                remove(variable, removeFromDefinition);
            }
        }
    }

    @Override
    public void put(SolverVariable variable, float value) {
        // Setting a near-zero value deletes any existing entry and detaches it from ownerRow.
        if (value > -0.001f && value < 0.001f) {
            remove(variable, true);
            return;
        }
        if (size == 0) {
            setEntry(0, variable, value);
            addToHash(variable, 0);
            head = 0;
        } else {
            int index = indexOf(variable);
            if (index == -1) {
                // Growth happens before the free-slot scan so that a -1 slot exists. For example,
                // capacity 16 with size 15 doubles to 32, and slots 16 to 31 are marked free.
                if (size + 1 >= capacity) {
                    capacity *= 2;
                    variableIds = Arrays.copyOf(variableIds, capacity);
                    values = Arrays.copyOf(values, capacity);
                    prevIndex = Arrays.copyOf(prevIndex, capacity);
                    nextIndex = Arrays.copyOf(nextIndex, capacity);
                    nextInChain = Arrays.copyOf(nextInChain, capacity);
                    for (int i = capacity / 2; i < capacity; i++) {
                        variableIds[i] = -1;
                        nextInChain[i] = -1;
                    }
                }
                // Finds the last list node with a smaller id, so the new entry goes after it and
                // ascending order holds; if the id turns up on the list, its value is just
                // overwritten.
                int current = head;
                int previous = -1;
                for (int i = 0, count = size; i < count; i++) {
                    if (variableIds[current] == variable.id) {
                        values[current] = value;
                        return;
                    }
                    if (variableIds[current] < variable.id) {
                        previous = current;
                    }
                    current = nextIndex[current];
                    if (current == -1) {
                        break;
                    }
                }
                int newIndex = -1;
                for (int i = 0; i < capacity; i++) {
                    if (variableIds[i] == -1) {
                        newIndex = i;
                        break;
                    }
                }
                index = newIndex;
                setEntry(index, variable, value);
                if (previous != -1) {
                    prevIndex[index] = previous;
                    nextIndex[index] = nextIndex[previous];
                    nextIndex[previous] = index;
                } else {
                    prevIndex[index] = -1;
                    if (size > 0) {
                        nextIndex[index] = head;
                        head = index;
                    } else {
                        nextIndex[index] = -1;
                    }
                }
                // Sets the back link from the successor, in both the middle and the head insert
                // cases.
                if (nextIndex[index] != -1) {
                    prevIndex[nextIndex[index]] = index;
                }
                addToHash(variable, index);
            } else {
                values[index] = value;
            }
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void divideAll(float value) {
        for (int i = 0, count = size, current = head; i < count; i++) {
            values[current] = values[current] / value;
            current = nextIndex[current];
            if (current == -1) {
                break;
            }
        }
    }

    /**
     * Appends the slot at the tail of its bucket chain, so each chain keeps insertion order.
     */
    public void addToHash(SolverVariable variable, int index) {
        int hash = variable.id % 16;
        int current = hashHeads[hash];
        if (current != -1) {
            while (nextInChain[current] != -1) {
                current = nextInChain[current];
            }
            nextInChain[current] = index;
        } else {
            hashHeads[hash] = index;
        }
        nextInChain[index] = -1;
    }

    /**
     * Fills a slot and counts it as live, but links it into neither the list nor a hash chain;
     * callers do that afterwards.
     */
    public void setEntry(int index, SolverVariable variable, float value) {
        variableIds[index] = variable.id;
        values[index] = value;
        prevIndex[index] = -1;
        nextIndex[index] = -1;
        variable.addTo(ownerRow);
        variable.usageCount++;
        size++;
    }

    /**
     * Checks the bucket's first slot, then walks the chain to the node before a match, returning
     * that next slot or -1.
     */
    public int indexOf(SolverVariable variable) {
        if (size == 0) {
            return -1;
        }
        int id = variable.id;
        int hash = id % 16;
        int current = hashHeads[hash];
        if (current == -1) {
            return -1;
        }
        if (variableIds[current] == id) {
            return current;
        }
        while (nextInChain[current] != -1 && variableIds[nextInChain[current]] != id) {
            current = nextInChain[current];
        }
        if (nextInChain[current] == -1) {
            return -1;
        }
        if (variableIds[nextInChain[current]] == id) {
            return nextInChain[current];
        }
        return -1;
    }

    /**
     * Negate
     */
    @Override
    public void negateAll() {
        for (int i = 0, count = size, current = head; i < count; i++) {
            values[current] = values[current] * -1;
            current = nextIndex[current];
            if (current == -1) {
                break;
            }
        }
    }
}
