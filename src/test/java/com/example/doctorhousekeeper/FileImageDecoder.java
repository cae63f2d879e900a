package com.example.doctorhousekeeper;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Forms that show the picture files they get (ImageView.setImageURI of a file): Robolectric's legacy graphics decode
 * pictures from bytes but not from a file; this reads the file for them (@Config(shadows = FileImageDecoder.class)).
 */
@Implements(ImageDecoder.class)
public class FileImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
            throws IOException {
        try (FileInputStream in = new FileInputStream(fd)) {
            byte[] b = in.readAllBytes();
            return ShadowImageDecoder.nCreate(b, 0, b.length, preferAnimation, src);
        }
    }
}
