package net.galredor.mobileprotection.utils;

import java.io.File;

public class FoldersUtils {

    /**
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static boolean createFolderIfNotExists(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
