// Stand-in for an upload-manager component: counts itself as expected when made and as initialised when started.
package app.tasks;

public class UploadComponent extends Component {
    final MeasurementManager manager;

    public UploadComponent(MeasurementManager manager) {
        this.manager = manager;
        manager.expectedComponents++;
    }

    @Override
    public void initialize() {
        super.initialize();
        this.manager.initializedComponents++;
    }
}
