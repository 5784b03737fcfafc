// Stand-in for the measurement config source handed to the config consumer.
package app.tasks;

public class ConfigSource {
}
