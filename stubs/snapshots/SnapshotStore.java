// Stand-in for the Play Games saved-games client: each snapshot is a file, its description on the first line.
package snapshots;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SnapshotStore {

    private final File dir;

    public SnapshotStore(Context context) {
        this.dir = new File(context.getFilesDir(), "snapshots");
    }

    public void save(String name, byte[] data, String description) throws IOException {
        this.dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(this.dir, name))) {
            out.write((description + "\n").getBytes(StandardCharsets.UTF_8));
            out.write(data);
        }
    }
}
