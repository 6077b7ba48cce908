// Stand-in for a two-argument function (a suspending transform and its continuation).
package m4;

public interface p_2 {
    Object invoke(Object value, Object continuation) throws Exception;
}
