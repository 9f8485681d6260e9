/*
 * Stores the nonzero coefficients of one constraint row as a singly linked list laid over three
 * parallel arrays, where next holds slot indices, so entries can be added and removed without
 * shifting. Insertions link a new node after the last node with a smaller id, which keeps the walk
 * order ascending by id, and every walk stops after size steps. Each add or remove also updates
 * the quantity's usageCount and calls its addToRow or removeFromRow for this row. New slots come
 * from tail, from slots marked -1, or from doubling the arrays.
 */
package unnamed;

import java.util.Arrays;

// Coefficients of a row, kept as a linked list over parallel arrays sorted by variable id
public class ArrayLinkedVariables
{
  public float arrayValues[];
  public int capacity = 8;
  public Quantity lastVariable = null;
  /**
   * Quantity id per slot, used to index variableCache.quantities; removeVariable writes -1 here to
   * mark the slot free for reuse.
   */
  public int variables[];
  /**
   * Index of the first node, or -1 when the list is empty; next uses -1 the same way to end the
   * list.
   */
  public int head = -1;
  public int next[];
  /**
   * Before wrapping, this is the highest slot handed out so far, so tail + 1 is the next fresh
   * slot; after wrapping, it is a slot freed by a removal, and the next insertion tries it first.
   */
  public int tail = -1;
  public int size = 0;
  /**
   * Set once the fresh slots run out; from then on tail stops advancing and free slots have to be
   * searched for.
   */
  public boolean wrapped = false;
  public final ConstraintRow row;
  public final LinearSystem variableCache;

  public ArrayLinkedVariables(ConstraintRow constraintRow, LinearSystem cache)
  {
    this.variables = new int[this.capacity];
    this.next = new int[this.capacity];
    this.arrayValues = new float[this.capacity];
    this.row = constraintRow;
    this.variableCache = cache;
  }

  /**
   * Walks from head and returns the coefficient with the matching id, or 0 when the quantity is
   * not in the row.
   */
  public final float getCoefficient(Quantity variable)
  {
    int i = this.head;
    for (int j = 0; (i != -1) && (j < this.size); j++)
    {
      if (this.variables[i] == variable.id)
        return this.arrayValues[i];
      i = this.next[i];
    }
    return 0.0F;
  }

  /**
   * Unlinks the quantity's node and returns its coefficient, or 0 if it is absent; the slot keeps
   * its old value but is marked -1. With updateRow false, removeFromRow is skipped but usageCount
   * still drops.
   */
  public final float removeVariable(Quantity variable, boolean updateRow)
  {
    if (this.lastVariable == variable)
      this.lastVariable = null;
    int i = this.head;
    if (i == -1)
      return 0.0F;
    int previous = -1;
    for (int k = 0; (i != -1) && (k < this.size); k++)
    {
      if (this.variables[i] == variable.id)
      {
        if (i == this.head)
          this.head = this.next[i];
        else
          this.next[previous] = this.next[i];
        if (updateRow)
          variable.removeFromRow(this.row);
        variable.usageCount = (-1 + variable.usageCount);
        this.size = (-1 + this.size);
        this.variables[i] = -1;
        // After wrapping, the freed slot becomes the first choice for the next insertion.
        if (this.wrapped)
          this.tail = i;
        return this.arrayValues[i];
      }
      previous = i;
      i = this.next[i];
    }
    return 0.0F;
  }

  /**
   * Position counts nodes in list order, not array slots, and the result is null past the end.
   */
  public final Quantity getVariableAt(int position)
  {
    int i = this.head;
    for (int j = 0; (i != -1) && (j < this.size); j++)
    {
      if (j == position)
        return this.variableCache.quantities[this.variables[i]];
      i = this.next[i];
    }
    return null;
  }

  /**
   * Returns the slack or error quantity with the most negative coefficient, skipping ids flagged
   * in excluded and the skipped quantity; with -2 on a slack and -5 on an error it picks the
   * error, and it returns null when none qualifies.
   */
  public Quantity pickPivotCandidate(boolean[] excluded, Quantity skipped)
  {
    int i = this.head;
    float f = 0.0F;
    int j = 0;
    Quantity candidate = null;
    while ((i != -1) && (j < this.size))
    {
      if (this.arrayValues[i] < 0.0F)
      {
        Quantity quantity = this.variableCache.quantities[this.variables[i]];
        if (((excluded == null) || (!excluded[quantity.id])) && (quantity != skipped) && ((quantity.type == Quantity.Type.SLACK) || (quantity.type == Quantity.Type.ERROR)) && (this.arrayValues[i] < f))
        {
          f = this.arrayValues[i];
          candidate = quantity;
        }
      }
      i = this.next[i];
      j++;
    }
    return candidate;
  }

  /**
   * Detaches every quantity from this row and resets the indices, so the next insertion starts
   * again at slot 0; the array contents are left in place.
   */
  public final void clear()
  {
    int i = this.head;
    for (int j = 0; (i != -1) && (j < this.size); j++)
    {
      Quantity quantity = this.variableCache.quantities[this.variables[i]];
      if (quantity != null)
        quantity.removeFromRow(this.row);
      i = this.next[i];
    }
    this.head = -1;
    this.tail = -1;
    this.wrapped = false;
    this.size = 0;
  }

  /**
   * Sets the coefficient and overwrites an existing entry without changing usageCount; a value of
   * 0 removes the quantity, with the row updated, instead of storing a zero.
   */
  public final void addVariable(Quantity variable, float value)
  {
    if (value == 0.0F)
    {
      removeVariable(variable, true);
      return;
    }
    // An empty list always puts its first node in slot 0.
    if (this.head == -1)
    {
      this.head = 0;
      this.arrayValues[this.head] = value;
      this.variables[this.head] = variable.id;
      this.next[this.head] = -1;
      variable.usageCount = (1 + variable.usageCount);
      variable.addToRow(this.row);
      this.size = (1 + this.size);
      if (!this.wrapped)
      {
        this.tail = (1 + this.tail);
        if (this.tail >= this.variables.length)
        {
          this.wrapped = true;
          this.tail = (-1 + this.variables.length);
        }
      }
      return;
    }
    int previous = -1;
    int i = this.head;
    // Looks for an existing entry while tracking previous, the last node with a smaller id, which
    // is where a new node gets linked.
    for (int k = 0; (i != -1) && (k < this.size); k++)
    {
      if (this.variables[i] == variable.id)
      {
        this.arrayValues[i] = value;
        return;
      }
      if (this.variables[i] < variable.id)
        previous = i;
      i = this.next[i];
    }
    // Pick a free slot, growing the arrays when none is left
    int slot = this.tail;
    // After wrapping, tail is reused only if its slot is marked free; otherwise slot is pushed to
    // the array length to force a search.
    if (this.wrapped)
    {
      if (this.variables[slot] != -1)
        slot = this.variables.length;
    }
    else
      slot++;
    // The scan for a -1 slot runs only while the list is not full; with 8 slots, size 6 and tail
    // in use, it takes the lowest freed index.
    if ((slot >= this.variables.length) && (this.size < this.variables.length))
    {
      for (int n = 0; n < this.variables.length; n++)
      {
        if (this.variables[n] == -1)
        {
          slot = n;
          break;
        }
      }
    }
    // With no free slot the capacity doubles and the node goes into the first new slot: 8 full
    // slots grow to 16, the node lands in slot 8, and tail is set to 7 and then advanced to 8
    // below.
    if (slot >= this.variables.length)
    {
      slot = this.variables.length;
      this.capacity = (this.capacity * 2);
      this.wrapped = false;
      this.tail = (slot - 1);
      this.arrayValues = Arrays.copyOf(this.arrayValues, this.capacity);
      this.variables = Arrays.copyOf(this.variables, this.capacity);
      this.next = Arrays.copyOf(this.next, this.capacity);
    }
    this.variables[slot] = variable.id;
    this.arrayValues[slot] = value;
    // A previous of -1 means every existing id is larger, so the node becomes the new head.
    if (previous != -1)
    {
      this.next[slot] = this.next[previous];
      this.next[previous] = slot;
    }
    else
    {
      this.next[slot] = this.head;
      this.head = slot;
    }
    variable.usageCount = (1 + variable.usageCount);
    variable.addToRow(this.row);
    this.size = (1 + this.size);
    if (!this.wrapped)
      this.tail = (1 + this.tail);
    // When every slot is in use, later inserts must search for a slot or grow.
    if (this.size >= this.variables.length)
      this.wrapped = true;
    // Keeps tail inside the array once the fresh slots are used up.
    if (this.tail >= this.variables.length)
    {
      this.wrapped = true;
      this.tail = (-1 + this.variables.length);
    }
  }

  /**
   * Adds value to the quantity's coefficient and inserts the quantity when it is absent; adding 0
   * does nothing. updateRow only controls the removeFromRow call when the sum cancels to zero.
   */
  public final void addToVariable(Quantity variable, float value, boolean updateRow)
  {
    if (value == 0.0F)
      return;
    if (this.head == -1)
    {
      this.head = 0;
      this.arrayValues[this.head] = value;
      this.variables[this.head] = variable.id;
      this.next[this.head] = -1;
      variable.usageCount = (1 + variable.usageCount);
      variable.addToRow(this.row);
      this.size = (1 + this.size);
      if (!this.wrapped)
      {
        this.tail = (1 + this.tail);
        if (this.tail >= this.variables.length)
        {
          this.wrapped = true;
          this.tail = (-1 + this.variables.length);
        }
      }
      return;
    }
    int previous = -1;
    int i = this.head;
    for (int k = 0; (i != -1) && (k < this.size); k++)
    {
      if (this.variables[i] == variable.id)
      {
        this.arrayValues[i] += value;
        // A coefficient that drops to zero is unlinked
        if (this.arrayValues[i] == 0.0F)
        {
          // Because the list is ascending by id, previous is the node just before i here.
          if (i == this.head)
            this.head = this.next[i];
          else
            this.next[previous] = this.next[i];
          if (updateRow)
            variable.removeFromRow(this.row);
          if (this.wrapped)
            this.tail = i;
          variable.usageCount = (-1 + variable.usageCount);
          this.size = (-1 + this.size);
        }
        return;
      }
      if (this.variables[i] < variable.id)
        previous = i;
      i = this.next[i];
    }
    // Slot choice and linking repeat addVariable's steps, except that a full array does not set
    // wrapped in this method.
    int slot = this.tail;
    if (this.wrapped)
    {
      if (this.variables[slot] != -1)
        slot = this.variables.length;
    }
    else
      slot++;
    if ((slot >= this.variables.length) && (this.size < this.variables.length))
    {
      for (int n = 0; n < this.variables.length; n++)
      {
        if (this.variables[n] == -1)
        {
          slot = n;
          break;
        }
      }
    }
    if (slot >= this.variables.length)
    {
      slot = this.variables.length;
      this.capacity = (this.capacity * 2);
      this.wrapped = false;
      this.tail = (slot - 1);
      this.arrayValues = Arrays.copyOf(this.arrayValues, this.capacity);
      this.variables = Arrays.copyOf(this.variables, this.capacity);
      this.next = Arrays.copyOf(this.next, this.capacity);
    }
    this.variables[slot] = variable.id;
    this.arrayValues[slot] = value;
    if (previous != -1)
    {
      this.next[slot] = this.next[previous];
      this.next[previous] = slot;
    }
    else
    {
      this.next[slot] = this.head;
      this.head = slot;
    }
    variable.usageCount = (1 + variable.usageCount);
    variable.addToRow(this.row);
    this.size = (1 + this.size);
    if (!this.wrapped)
      this.tail = (1 + this.tail);
    if (this.tail >= this.variables.length)
    {
      this.wrapped = true;
      this.tail = (-1 + this.variables.length);
    }
  }

  /**
   * Counts positions in list order like getVariableAt and returns 0 past the end.
   */
  public final float getValueAt(int position)
  {
    int i = this.head;
    for (int j = 0; (i != -1) && (j < this.size); j++)
    {
      if (j == position)
        return this.arrayValues[i];
      i = this.next[i];
    }
    return 0.0F;
  }

  @Override
  public String toString()
  {
    String str = "";
    int i = this.head;
    for (int j = 0; (i != -1) && (j < this.size); j++)
    {
      // Each entry is written as " -> value : quantity", so the text starts with an arrow and is
      // empty for an empty list.
      str = StringUtils.newBuilder(StringUtils.newBuilder(str + " -> ").append(this.arrayValues[i]).append(" : ").toString()).append(this.variableCache.quantities[this.variables[i]]).toString();
      i = this.next[i];
    }
    return str;
  }
}
