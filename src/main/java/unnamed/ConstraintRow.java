/*
 * Holds one linear equation: a subject quantity equal to a constant plus the terms in an
 * ArrayLinkedVariables list that this row owns. Builder methods fill in the coefficients and
 * constant for common relations between quantities. addError and addQuantity append terms taken
 * from a VariableFactory, and setSubject rearranges the equation so that a chosen quantity becomes
 * the subject. toString prints the row as subject = constant ± terms.
 */
package unnamed;

public class ConstraintRow
  implements VariableFactory.Row
{
  /**
   * Quantity the row is solved for, or null; it is kept out of the term list.
   */
  public Quantity subject = null;
  public float constant = 0.0F;
  public boolean inUse = false;
  public final ArrayLinkedVariables variables;

  public ConstraintRow(LinearSystem cache)
  {
    this.variables = new ArrayLinkedVariables(this, cache);
  }

  // Solves the row for the given quantity and makes it the subject
  public void setSubject(Quantity quantity)
  {
    // The old subject moves back into the terms with coefficient -1, so the row reads 0 = constant
    // + terms - old subject.
    if (this.subject != null)
    {
      Quantity previous = this.subject;
      this.variables.addVariable(previous, -1.0F);
      this.subject = null;
    }
    // f is the negated coefficient of the new subject, and dividing by it solves for that subject:
    // from 0 = 4 + 2x - y, choosing x gives f = -2 and x = -2 + 0.5y, while choosing y gives f = 1
    // and skips the division.
    float f = -1.0F * this.variables.removeVariable(quantity, true);
    this.subject = quantity;
    if (f == 1.0F)
      return;
    this.constant = (this.constant / f);
    int i = this.variables.head;
    int j = 0;
    while ((i != -1) && (j < this.variables.size))
    {
      ArrayLinkedVariables rowVariables = this.variables;
      rowVariables.arrayValues[i] = (rowVariables.arrayValues[i] / f);
      i = this.variables.next[i];
      j++;
    }
  }

  @Override
  public String toString()
  {
    String str;
    if (this.subject == null)
      str = "" + "0";
    else
      str = StringUtils.newBuilder("").append(this.subject).toString();
    str = str + " = ";
    boolean hasTerms;
    if (this.constant != 0.0F)
    {
      str = StringUtils.newBuilder(str).append(this.constant).toString();
      hasTerms = true;
    }
    else
      hasTerms = false;
    int count = this.variables.size;
    for (int m = 0; m < count; m++)
    {
      Quantity quantity = this.variables.getVariableAt(m);
      if (quantity == null)
        continue;
      float f = this.variables.getValueAt(m);
      if (f == 0.0F)
        continue;
      String name = StringUtils.newBuilder("").append(quantity.name).toString();
      // The first printed term carries a bare "- " sign, and later terms fold their sign into " +
      // " or " - ", so the coefficients themselves print unsigned.
      if (!hasTerms)
      {
        if (f < 0.0F)
        {
          str = StringUtils.newBuilder(str).append("- ").toString();
          f *= -1.0F;
        }
      }
      else if (f > 0.0F)
      {
        str = str + " + ";
      }
      else
      {
        str = StringUtils.newBuilder(str).append(" - ").toString();
        f *= -1.0F;
      }
      if (f == 1.0F)
        str = str + name;
      else
        str = str + f + " " + name;
      hasTerms = true;
    }
    // A row with a zero constant and no terms prints as subject = 0.0.
    if (!hasTerms)
      str = str + "0.0";
    return str;
  }

  public ConstraintRow addError(VariableFactory factory, int strength)
  {
    this.variables.addVariable(factory.createVariable(strength, "ep"), 1.0F);
    this.variables.addVariable(factory.createVariable(strength, "em"), -1.0F);
    return this;
  }

  /**
   * The constant becomes the absolute margin; a margin of -3 sets the constant to 3 and flips the
   * terms to +first - second - third. A zero margin leaves the constant unchanged.
   */
  public ConstraintRow createRowGreaterThan(Quantity first, Quantity second, Quantity third, int margin)
  {
    boolean negative = false;
    if (margin != 0)
    {
      if (margin < 0)
      {
        margin *= -1;
        negative = true;
      }
      this.constant = margin;
    }
    if (!negative)
    {
      this.variables.addVariable(first, -1.0F);
      this.variables.addVariable(second, 1.0F);
      this.variables.addVariable(third, 1.0F);
    }
    else
    {
      this.variables.addVariable(first, 1.0F);
      this.variables.addVariable(second, -1.0F);
      this.variables.addVariable(third, -1.0F);
    }
    return this;
  }

  /**
   * Same as createRowGreaterThan except that third gets the opposite sign, giving -first + second
   * - third for a margin of 0 or more.
   */
  public ConstraintRow createRowLowerThan(Quantity first, Quantity second, Quantity third, int margin)
  {
    boolean negative = false;
    if (margin != 0)
    {
      if (margin < 0)
      {
        margin *= -1;
        negative = true;
      }
      this.constant = margin;
    }
    if (!negative)
    {
      this.variables.addVariable(first, -1.0F);
      this.variables.addVariable(second, 1.0F);
      this.variables.addVariable(third, -1.0F);
    }
    else
    {
      this.variables.addVariable(first, 1.0F);
      this.variables.addVariable(second, -1.0F);
      this.variables.addVariable(third, 1.0F);
    }
    return this;
  }

  /**
   * A ratio of 0 makes addVariable remove third and fourth rather than store zero coefficients.
   */
  public ConstraintRow createRowRatio(Quantity first, Quantity second, Quantity third, Quantity fourth, float ratio)
  {
    this.variables.addVariable(first, -1.0F);
    this.variables.addVariable(second, 1.0F);
    this.variables.addVariable(third, ratio);
    this.variables.addVariable(fourth, -ratio);
    return this;
  }

  /**
   * Passing the same quantity twice keeps only its last coefficient, because addVariable
   * overwrites.
   */
  public ConstraintRow createRowCentering(Quantity first, Quantity second, Quantity third, Quantity fourth, float offset)
  {
    this.variables.addVariable(third, 0.5F);
    this.variables.addVariable(fourth, 0.5F);
    this.variables.addVariable(first, -0.5F);
    this.variables.addVariable(second, -0.5F);
    this.constant = (-offset);
    return this;
  }

  /**
   * Only ConstraintRow sources are copied and other types are ignored; the subject is cleared and
   * the terms are rebuilt in the source's list order through addToVariable, which links each
   * quantity to this row.
   */
  public void copyFrom(VariableFactory.Row source)
  {
    if ((source instanceof ConstraintRow))
    {
      ConstraintRow other = (ConstraintRow)source;
      this.subject = null;
      this.variables.clear();
      for (int i = 0; i < other.variables.size; i++)
      {
        Quantity quantity = other.variables.getVariableAt(i);
        float f = other.variables.getValueAt(i);
        this.variables.addToVariable(quantity, f, true);
      }
    }
  }

  // The coefficient grows with the strength of the quantity
  @Override
  public void addQuantity(Quantity quantity)
  {
    // Strengths 2 to 5 map to 1e3, 1e6, 1e9 and 1e12, while strength 1 and any other value give 1.
    int strength = quantity.strength;
    float f = 1.0F;
    if (strength != 1)
    {
      if (strength == 2)
        f = 1000.0F;
      else if (strength == 3)
        f = 1000000.0F;
      else if (strength == 4)
        f = 1.0E9F;
      else if (strength == 5)
        f = 1.0E12F;
    }
    this.variables.addVariable(quantity, f);
  }
}
