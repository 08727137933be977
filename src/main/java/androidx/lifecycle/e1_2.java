/*
 * Adapts a one-argument function to the observer interface. onChanged passes each value to
 * function b, and equality and hashing depend only on b, so two wrappers around equal functions
 * match whatever their selector a. Every branch of equals and onChanged runs identical code, so a
 * never changes behaviour.
 */
package androidx.lifecycle;

public final class e1_2 implements i0_2, a9.e_2 {
    /**
     * Selector stored at construction. In equals and onChanged, cases 0 to 14 and the default
     * branch all do the same thing.
     */
    public final int a;
    /**
     * Wrapped function and the only input to equals, hashCode and onChanged.
     */
    public final z8.b_2 b;

    public e1_2(int i, z8.b_2 function) {
        super();
        this.a = i;
        this.b = function;
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.a) {
            case 0:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 1:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 2:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 3:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 4:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 5:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 6:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 7:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 8:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 9:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 10:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 11:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 12:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 13:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            case 14:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
                break;
            default:
                if (other instanceof i0_2) {
                    if (other instanceof a9.e_2) {
                        return v5.f_2.a(this.b, ((e1_2) (a9.e_2) other).b);
                    }
                }
        }
        // Reached when other fails either instanceof test, which includes null.
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.b.hashCode();
        return hashCode;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.a) {
            case 0:
                this.b.l(value);
                break;
            case 1:
                this.b.l(value);
                break;
            case 2:
                this.b.l(value);
                break;
            case 3:
                this.b.l(value);
                break;
            case 4:
                this.b.l(value);
                break;
            case 5:
                this.b.l(value);
                break;
            case 6:
                this.b.l(value);
                break;
            case 7:
                this.b.l(value);
                break;
            case 8:
                this.b.l(value);
                break;
            case 9:
                this.b.l(value);
                break;
            case 10:
                this.b.l(value);
                break;
            case 11:
                this.b.l(value);
                break;
            case 12:
                this.b.l(value);
                break;
            case 13:
                this.b.l(value);
                break;
            case 14:
                this.b.l(value);
                break;
            default:
                this.b.l(value);
        }
    }
}
