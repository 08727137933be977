/*
 * Polynomial with coefficients in a GenericGf field, stored highest degree first with leading
 * zeros removed, so coefficients[0] is zero only for the zero polynomial. add combines two
 * polynomials by XOR of aligned coefficients. toString prints each nonzero term with its
 * coefficient written as a power of a, looked up in the field's logTable.
 */
package ecc.poly;

public final class GenericGfPoly {
    public final GenericGf field;
    public final int[] coefficients;

    public GenericGfPoly(GenericGf field, int[] coefficients) {
        int i;
        if (coefficients.length == 0)
            throw new IllegalArgumentException();
        this.field = field;
        int j = coefficients.length;
        // Leading zeros are trimmed into a new array, and an all-zero input becomes {0}. With no
        // leading zero, the caller's array is stored as given.
        if (j > 1 && coefficients[0] == 0) {
            i = 1;
            while (i < j && coefficients[i] == 0)
                i++;
            if (i == j) {
                this.coefficients = new int[] { 0 };
                return;
            }
            this.coefficients = new int[j - i];
            System.arraycopy(coefficients, i, this.coefficients, 0, this.coefficients.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public final GenericGfPoly add(GenericGfPoly other) {
        int i;
        GenericGfPoly sum;
        if (!this.field.equals(other.field))
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // A leading zero means the zero polynomial, so the other operand is returned unchanged.
        if (this.coefficients[0] == 0)
            return other;
        if (other.coefficients[0] == 0)
            return this;
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        int[] sumCoefficients = new int[larger.length];
        // The larger array's extra high-order terms are copied and the rest are XORed, so {1,2,3}
        // plus {5,6} gives {1, 2^5, 3^6} = {1,7,5}.
        int j = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumCoefficients, 0, j);
        for (i = j; i < larger.length; ++i)
            sumCoefficients[i] = smaller[i - j] ^ larger[i];
        sum = new GenericGfPoly(this.field, sumCoefficients);
        return sum;
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final String toString() {
        // Walks degrees from highest to lowest. For {1,0,3} it prints x^2, skips the zero term,
        // then appends the constant as a power of a from logTable, where log 0 prints as 1 and log
        // 1 prints as a.
        StringBuilder stringBuilder = new StringBuilder(getDegree() * 8);
        for (int i = getDegree(); i >= 0; i--) {
            int j = this.coefficients[this.coefficients.length - 1 - i];
            if (j == 0)
                continue;
            if (j < 0) {
                stringBuilder.append(" - ");
                j = -j;
            } else if (stringBuilder.length() > 0) {
                stringBuilder.append(" + ");
            }
            if (i == 0 || j != 1) {
                if (j == 0)
                    throw new IllegalArgumentException();
                int k = this.field.logTable[j];
                if (k == 0) {
                    stringBuilder.append('1');
                } else if (k == 1) {
                    stringBuilder.append('a');
                } else {
                    stringBuilder.append("a^");
                    stringBuilder.append(k);
                }
            }
            if (i == 0)
                continue;
            if (i == 1) {
                stringBuilder.append('x');
                continue;
            }
            stringBuilder.append("x^");
            stringBuilder.append(i);
        }
        return stringBuilder.toString();
    }
}
