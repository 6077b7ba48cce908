// Stand-in for a media library's loadable.
package z0;

public interface k_2 {
}
