/*
 * One solver equation, read as pivot = constantValue + sum of coefficient × variable, or 0 = ...
 * while no pivot is set, with its terms held in an ArrayRow. Rows are built by createRowLower,
 * createRowGreater and addError, and setPivot gives them a pivot and rescales them.
 * substituteVariable and updateFromRow then simplify them, and a row they empty marks itself done
 * and sets solver.hasEmptyRows.
 */
package app.solver;

import account.AccountRepositoryFactory;

import cache.VariableCache;

import java.util.ArrayList;

public class LinearRow
{
    /**
     * Variable this row solves for; null until setPivot runs.
     */
    public Variable pivot;
    public float constantValue;
    public final ArrayList candidates;
    public final ArrayRow variables;
    /**
     * Set when substitution leaves no terms; nothing in this class clears it again.
     */
    public boolean done;

    public LinearRow(VariableCache variableCache)
    {
        pivot = null;
        constantValue = 0.0F;
        candidates = new ArrayList();
        done = false;
        variables = new ArrayRow(this, variableCache);
    }

    /**
     * Puts the variables returned by two calls to solver.createErrorVariable(i) at coefficients +1
     * and -1.
     */
    public final void addError(Solver solver, int i)
    {
        variables.put(solver.createErrorVariable(i), 1.0F);
        variables.put(solver.createErrorVariable(i), -1.0F);
    }

    /**
     * The constant becomes |i| and a negative i flips every sign. For example, i = -5 gives
     * constant 5 with target +1, first -1 and second -1, while i = 0 leaves constantValue
     * unchanged.
     */
    public final void createRowLower(Variable target, Variable first, Variable second, int i)
    {
        boolean flag = false;
        if (i != 0)
        {
            if (i < 0)
            {
                i *= -1;
                flag = true;
            }
            constantValue = i;
        }
        if (!flag)
        {
            variables.put(target, -1F);
            variables.put(first, 1.0F);
            variables.put(second, 1.0F);
        } else
        {
            variables.put(target, 1.0F);
            variables.put(first, -1F);
            variables.put(second, -1F);
        }
    }

    /**
     * Same as createRowLower, except that second carries the sign opposite to first.
     */
    public final void createRowGreater(Variable target, Variable first, Variable second, int i)
    {
        boolean flag = false;
        if (i != 0)
        {
            if (i < 0)
            {
                i *= -1;
                flag = true;
            }
            constantValue = i;
        }
        if (!flag)
        {
            variables.put(target, -1F);
            variables.put(first, 1.0F);
            variables.put(second, -1F);
        } else
        {
            variables.put(target, 1.0F);
            variables.put(first, -1F);
            variables.put(second, 1.0F);
        }
    }

    public Variable pickPivot(boolean aflag[])
    {
        return pickPivotCandidate(aflag, null);
    }

    public boolean isEmpty()
    {
        return pivot == null && constantValue == 0.0F && variables.getSize() == 0;
    }

    /**
     * Looks only at negative coefficients, skipping ids flagged in aflag and the excluded
     * variable, and keeps the type 3 or 4 variable with the most negative coefficient. Ties keep
     * the earlier one in id order, and null means no candidate.
     */
    public final Variable pickPivotCandidate(boolean aflag[], Variable exclude)
    {
        int i = variables.getSize();
        Variable candidate = null;
        float f = 0.0F;
        for (int j = 0; j < i; j++)
        {
            float f1 = variables.getValue(j);
            if (f1 < 0.0F)
            {
                Variable variable = variables.getVariable(j);
                if (aflag != null && aflag[variable.id])
                {
                    continue;
                }
                if (variable != exclude && (variable.type == 3 || variable.type == 4) && f1 < f)
                {
                    f = f1;
                    candidate = variable;
                }
            }
        }

        return candidate;
    }

    /**
     * An old pivot goes back into the terms at -1. The new pivot's coefficient c is then removed,
     * and the constant and all terms are divided by -c, so 0 = 6 - 2x becomes x = 3 with other
     * terms halved. A removed coefficient of -1 needs no scaling.
     */
    public final void setPivot(Variable newPivot)
    {
        if (pivot != null)
        {
            variables.put(pivot, -1F);
            pivot.definitionId = -1;
            pivot = null;
        }
        float f = variables.remove(newPivot, true) * -1F;
        pivot = newPivot;
        if (f == 1.0F)
        {
            return;
        } else
        {
            constantValue = constantValue / f;
            ArrayRow arrayrow = variables;
            int i = arrayrow.head;
            int j = 0;
            for (; i != -1 && j < arrayrow.size; j++)
            {
                arrayrow.values[i] = arrayrow.values[i] / f;
                i = arrayrow.nextIndices[i];
            }

            return;
        }
    }

    /**
     * Only final variables are folded: computedValue times the coefficient moves into the constant
     * and the term is dropped, so 2y with y = 4 adds 8. A row left empty is marked done.
     */
    public final void substituteVariable(Solver solver, Variable variable, boolean flag)
    {
        if (variable != null && variable.isFinal)
        {
            float f = variables.get(variable);
            constantValue = variable.computedValue * f + constantValue;
            variables.remove(variable, flag);
            if (flag)
            {
                variable.removeFromRow(this);
            }
            if (variables.getSize() == 0)
            {
                done = true;
                solver.hasEmptyRows = true;
            }
        }
    }

    /**
     * Replaces this row's use of linearrow's pivot with linearrow's terms and constant, scaled by
     * that pivot's coefficient f, so 2p with p = 1 + x yields 2 + 2x. add merges and cancels
     * terms, and if the pivot is absent f is 0 and add skips every term.
     */
    public void updateFromRow(Solver solver, LinearRow linearrow, boolean flag)
    {
        float f = variables.get(linearrow.pivot);
        variables.remove(linearrow.pivot, flag);
        ArrayRow arrayrow = linearrow.variables;
        int i = arrayrow.getSize();
        for (int j = 0; j < i; j++)
        {
            Variable variable = arrayrow.getVariable(j);
            variables.add(variable, arrayrow.get(variable) * f, flag);
        }

        constantValue = linearrow.constantValue * f + constantValue;
        if (flag)
        {
            linearrow.pivot.removeFromRow(this);
        }
        if (pivot != null && variables.getSize() == 0)
        {
            done = true;
            solver.hasEmptyRows = true;
        }
    }

    @Override
    public String toString()
    {
        // Starts with the pivot, or 0 without one, then the constant when non-zero, then each
        // signed term, with a coefficient of 1 written as the bare variable. An otherwise empty
        // right side ends in 0.0.
        String obj = AccountRepositoryFactory.concat(pivot == null ? "0" : "" + pivot, " = ");
        int i;
        if (constantValue != 0.0F)
        {
            obj = obj + constantValue;
            i = 1;
        } else
        {
            i = 0;
        }
        int l = variables.getSize();
        for (int k = 0; k < l; k++)
        {
            Variable variable = variables.getVariable(k);
            if (variable != null)
            {
                float f = variables.getValue(k);
                if (f != 0.0F)
                {
                    String s = variable.toString();
                    if (i == 0)
                    {
                        if (f < 0.0F)
                        {
                            obj = AccountRepositoryFactory.concat(obj, "- ");
                            f *= -1F;
                        }
                    } else
                    if (f > 0.0F)
                    {
                        obj = AccountRepositoryFactory.concat(obj, " + ");
                    } else
                    {
                        obj = AccountRepositoryFactory.concat(obj, " - ");
                        f *= -1F;
                    }
                    if (f == 1.0F)
                    {
                        obj = AccountRepositoryFactory.concat(obj, s);
                    } else
                    {
                        obj = obj + f + " " + s;
                    }
                    i = 1;
                }
            }
        }

        return i == 0 ? AccountRepositoryFactory.concat(obj, "0.0") : obj;
    }
}
