/*
 * Runs aapt on the package named in args[0] and searches its resource dump for one line per R
 * field, counting matches and misses.
 */
package com.seltavio.app;

/** Checks that the package in args[0] gives every id of R the resource that R names. */
public class RTest {
    public static void main(String[] args) throws Exception {
        // The whole dump is read into one string before any field is checked.
        String dump = new String(new ProcessBuilder("aapt", "dump", "resources", args[0]).start().getInputStream().readAllBytes());
        int passed = 0, failed = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (var field : type.getDeclaredFields()) {
                // Style entries appear in the dump with dots, and R.style fields hold underscores
                // in their place.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // The id is printed as eight zero-padded hex digits, for example 0x7f040001.
                String entry = String.format("resource 0x%08x com.seltavio.app:%s/%s:", field.getInt(null), type.getSimpleName(), name);
                if (dump.contains(entry)) passed++;
                else { failed++; System.out.println("missing: " + entry); }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        // A nonzero exit status means at least one field was missing from the dump.
        System.exit(failed == 0 ? 0 : 1);
    }
}
