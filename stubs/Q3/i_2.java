// Stand-in for the Flutter embedding's system overlay style; null fields are left as they are.
package Q3;

public final class i_2 {
    public final Integer statusBarColor;
    public final Boolean statusBarDarkIcons;
    public final Integer navigationBarColor;
    public final Boolean navigationBarDarkIcons;

    public i_2(Integer statusBarColor, Boolean statusBarDarkIcons, Integer navigationBarColor, Boolean navigationBarDarkIcons) {
        this.statusBarColor = statusBarColor;
        this.statusBarDarkIcons = statusBarDarkIcons;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarDarkIcons = navigationBarDarkIcons;
    }
}
