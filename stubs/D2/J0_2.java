// Stand-in for an analytics library's consent types.
package D2;

public enum J0_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
