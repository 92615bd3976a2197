/*
 * Contract for loading a native library by name, with the outcome reported as a boolean instead of
 * an error.
 */
package app.nativeloader;

public interface NativeLibraryLoader {
    boolean loadLibrary(String libName);
}
