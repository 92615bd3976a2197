package app.nativeloader;

public class SystemLibraryLoader implements NativeLibraryLoader {
    @Override
    public boolean loadLibrary(String libName) {
        // A missing library throws UnsatisfiedLinkError, which is reported as not loaded.
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
        return true;
    }
}
