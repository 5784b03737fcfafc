// Stand-in for the upload config consumer: keeps the config source it reads from.
package app.tasks;

public class ConfigConsumer {
    public ConfigSource configSource;
}
