// Play services measurement (not served): the supplier of a feature flag's default value
package w5;

public interface e2_2 {
    Object a();
}
