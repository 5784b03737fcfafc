// Stand-in for the measurement upload manager: keeps its components, counts, start time and pending tasks.
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class MeasurementManager extends Component {
    public List<Runnable> pendingTasks;
    public ConnectionHandler connectionHandler;
    public TaskExecutor taskExecutor;
    public final ConfigSource configSource = new ConfigSource();
    public UploadHelper uploadHelper;
    public AlarmHelper alarmHelper;
    public ReceiverHelper receiverHelper;
    public JobHelper jobHelper;
    public ComponentRegistry componentRegistry;
    public int initializedComponents;
    public int expectedComponents;
    final SharedPreferences prefs;
    private final ConfigConsumer configConsumer = new ConfigConsumer();
    private final MeasurementLogger logger = new MeasurementLogger();

    public MeasurementManager(Context context) {
        this.prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    public void ensureInitialized() {
        checkInitialized();
    }

    public Component getLock() {
        return this;
    }

    public void flushPendingTasks() {
        for (Runnable task : this.pendingTasks) {
            task.run();
        }
        this.pendingTasks.clear();
    }

    public ConfigConsumer getConfigConsumer() {
        return this.configConsumer;
    }

    public MeasurementLogger getLogger() {
        return this.logger;
    }

    public static void checkComponent(TaskExecutor executor) {
        validate(executor);
    }

    public void afterInitialization() {
        this.logger.verbose.log("Upload manager started");
    }
}
