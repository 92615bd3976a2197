package app.nativeloader;

public class SystemLibraryLoader implements NativeLibraryLoader {
    @Override
    public boolean loadLibrary(String libName) {
        // A missing library throws UnsatisfiedLinkError instead of returning false, so this only
        // ever returns true.
        System.loadLibrary(libName);
        return true;
    }
}
