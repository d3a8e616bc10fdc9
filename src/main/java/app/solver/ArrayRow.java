/*
 * Sparse coefficient storage for one LinearRow. Three parallel arrays hold a variable id, its
 * coefficient and the array index of the next entry, forming a singly linked list that starts at
 * head. Inserts keep the list in ascending id order, reuse a freed slot when one can be found, and
 * otherwise double the arrays. Each insert or removal also updates the Variable's usageCount and
 * its addToRow/removeFromRow bookkeeping for the owning row, while cache.indexedVariables maps
 * stored ids back to Variable objects.
 */
package app.solver;

import account.AccountRepositoryFactory;

import cache.VariableCache;

import java.util.Arrays;

public final class ArrayRow
{
    // ids of the row's variables, chained through nextIndices in ascending id order
    public int[] variables;
    /**
     * Number of live entries; traversals stop after this many steps even if the next-index chain
     * would continue.
     */
    public int size;
    public int[] nextIndices;
    public float[] values;
    /**
     * Array index of the first list entry, or -1 when the row holds nothing.
     */
    public int head;
    /**
     * While not full, this is the highest slot filled so far, so the next insert goes to tail + 1.
     * Once full, it is the slot most recently freed by a removal, which is offered first to the
     * next insert.
     */
    public int tail;
    public int capacity;
    public final VariableCache cache;
    /**
     * Set once tail reaches the last array slot; from then on, new entries must find freed slots
     * or grow the arrays.
     */
    public boolean full;
    /**
     * Owning row, handed to Variable.addToRow and removeFromRow.
     */
    public final LinearRow row;

    public ArrayRow(LinearRow linearrow, VariableCache variableCache)
    {
        size = 0;
        capacity = 8;
        variables = new int[capacity];
        nextIndices = new int[capacity];
        values = new float[capacity];
        head = -1;
        tail = -1;
        full = false;
        row = linearrow;
        cache = variableCache;
    }

    public final void add(Variable variable, float f, boolean flag)
    {
        // Coefficients within ±0.001 of zero are dropped instead of stored, so add never creates a
        // near-zero entry.
        if (f > -0.001F && f < 0.001F) {
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            values[head] = f;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            size++;
            if (!full)
            {
                tail++;
                if (tail >= variables.length)
                {
                    full = true;
                    tail = variables.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        // The walk follows list order. Because ids ascend, previous ends as the last entry with a
        // smaller id, which is where a new entry gets linked.
        for (; current != -1 && counter < size; current = nextIndices[current], counter++)
        {
            if (variables[current] == variable.id)
            {
                float sum = values[current] + f;
                // A sum inside ±0.001 snaps to zero and the entry is unlinked. For example, 0.5
                // plus -0.4995 gives 0.0005, which becomes 0.0 and removes the variable.
                if (sum > -0.001F && sum < 0.001F)
                {
                    sum = 0.0F;
                }
                values[current] = sum;
                if (sum == 0.0F)
                {
                    if (current == head)
                    {
                        head = nextIndices[current];
                    } else
                    {
                        nextIndices[previous] = nextIndices[current];
                    }
                    // flag decides whether the variable is also detached from this row; usageCount
                    // and size drop either way.
                    if (flag)
                    {
                        variable.removeFromRow(row);
                    }
                    if (full)
                    {
                        tail = current;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            if (variables[current] < variable.id)
            {
                previous = current;
            }
        }

        // While not full, the new entry takes tail + 1. When full, tail is reused only if its id
        // is -1, as remove leaves it; otherwise the index is pushed past the end to force a search
        // or growth.
        int availableIndex = tail;
        if (full)
        {
            if (variables[availableIndex] != -1)
            {
                availableIndex = variables.length;
            }
        } else
        {
            availableIndex = tail + 1;
        }
        // A linear scan then takes the first slot whose id is -1, tried only while fewer entries
        // than slots are live.
        if (availableIndex >= variables.length && size < variables.length)
        {
            for (int k = 0; k < variables.length; k++)
            {
                if (variables[k] == -1)
                {
                    availableIndex = k;
                    break;
                }
            }
        }
        // With no free slot the arrays double, for example from 8 to 16. The new entry goes at
        // index 8, the first added slot, and tail is set to 7 here and incremented to 8 below.
        if (availableIndex >= variables.length)
        {
            availableIndex = variables.length;
            capacity = capacity * 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variables[availableIndex] = variable.id;
        values[availableIndex] = f;
        if (previous != -1)
        {
            nextIndices[availableIndex] = nextIndices[previous];
            nextIndices[previous] = availableIndex;
        } else
        {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageCount++;
        variable.addToRow(row);
        size++;
        if (!full)
        {
            tail++;
        }
        if (tail >= variables.length)
        {
            full = true;
            tail = variables.length - 1;
        }
    }

    /**
     * Detaches each listed variable from this row and resets the list to empty. usageCount and the
     * stored arrays are left unchanged, so later inserts overwrite old slots.
     */
    public final void clear()
    {
        int i = head;
        int j = 0;
        while (i != -1 && j < size) 
        {
            Variable variable = ((Variable[]) cache.indexedVariables)[variables[i]];
            if (variable != null)
            {
                variable.removeFromRow(row);
            }
            i = nextIndices[i];
            j++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Linear search in list order; an absent variable reads as 0.
     */
    public final float get(Variable variable)
    {
        int i = head;
        for (int j = 0; i != -1 && j < size; j++)
        {
            if (variables[i] == variable.id)
            {
                return values[i];
            }
            i = nextIndices[i];
        }

        return 0.0F;
    }

    public final int getSize()
    {
        return size;
    }

    /**
     * Positional access counts entries from head, so each call costs O(i) and looping over all
     * positions with getVariable and getValue is quadratic. Out-of-range positions yield null here
     * and 0 in getValue.
     */
    public final Variable getVariable(int i)
    {
        int j = head;
        int k = 0;
        while (j != -1 && k < size) 
        {
            if (k == i)
            {
                return ((Variable[]) cache.indexedVariables)[variables[j]];
            }
            j = nextIndices[j];
            k++;
        }
        return null;
    }

    public final float getValue(int i)
    {
        int j = head;
        int k = 0;
        while (j != -1 && k < size) 
        {
            if (k == i)
            {
                return values[j];
            }
            j = nextIndices[j];
            k++;
        }
        return 0.0F;
    }

    /**
     * Unlike add, put replaces rather than sums and applies no tolerance. Only an exact 0 removes
     * the variable, with row detachment; slot selection and growth match add.
     */
    public final void put(Variable variable, float f)
    {
        if (f == 0.0F)
        {
            remove(variable, true);
            return;
        }
        int current = head;
        if (current == -1)
        {
            head = 0;
            values[head] = f;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            size++;
            if (!full)
            {
                tail++;
                if (tail >= variables.length)
                {
                    full = true;
                    tail = variables.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        for (; current != -1 && counter < size; current = nextIndices[current], counter++)
        {
            if (variables[current] == variable.id)
            {
                values[current] = f;
                return;
            }
            if (variables[current] < variable.id)
            {
                previous = current;
            }
        }

        int availableIndex = tail;
        if (full)
        {
            if (variables[availableIndex] != -1)
            {
                availableIndex = variables.length;
            }
        } else
        {
            availableIndex = tail + 1;
        }
        if (availableIndex >= variables.length && size < variables.length)
        {
            for (int k = 0; k < variables.length; k++)
            {
                if (variables[k] == -1)
                {
                    availableIndex = k;
                    break;
                }
            }
        }
        if (availableIndex >= variables.length)
        {
            availableIndex = variables.length;
            capacity = capacity * 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variables[availableIndex] = variable.id;
        values[availableIndex] = f;
        if (previous != -1)
        {
            nextIndices[availableIndex] = nextIndices[previous];
            nextIndices[previous] = availableIndex;
        } else
        {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageCount++;
        variable.addToRow(row);
        size = size + 1;
        if (!full)
        {
            tail = tail + 1;
        }
        if (size >= variables.length)
        {
            full = true;
        }
        if (tail >= variables.length)
        {
            full = true;
            tail = variables.length - 1;
        }
    }

    /**
     * Unlinks the variable, marks its slot -1 so the free-slot scan can find it, and returns its
     * coefficient, or 0 when the variable is absent. When the row is full, the freed slot becomes
     * tail so the next insert reuses it.
     */
    public final float remove(Variable variable, boolean flag)
    {
        if (head == -1)
        {
            return 0.0F;
        }
        int i = head;
        int j = -1;
        int k = 0;
        while (i != -1 && k < size)
        {
            if (variables[i] == variable.id)
            {
                if (i == head)
                {
                    head = nextIndices[i];
                } else
                {
                    nextIndices[j] = nextIndices[i];
                }
                if (flag)
                {
                    variable.removeFromRow(row);
                }
                variable.usageCount--;
                size--;
                variables[i] = -1;
                if (full)
                {
                    tail = i;
                }
                return values[i];
            }
            int next = nextIndices[i];
            k++;
            j = i;
            i = next;
        }

        return 0.0F;
    }

    @Override
    public String toString()
    {
        String s1 = "";
        int i = head;
        int j = 0;
        for (; i != -1 && j < size; i = nextIndices[i], j++)
        {
            // Entries are rendered in list order, each as its coefficient followed by its Variable
            // looked up through the cache.
            String s = AccountRepositoryFactory.concat(s1, " -> ") + values[i] + " : ";
            s1 = s + ((Variable[]) cache.indexedVariables)[variables[i]];
        }
        return s1;
    }


}
