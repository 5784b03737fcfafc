// Stand-in for the AndroidX preference fragment: builds its preferences when created and shows them
// as a list whose rows pass taps to the items.
package preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import java.util.List;

public abstract class BasePreferenceFragment extends Fragment {

    public final PreferenceManager preferenceManager = new PreferenceManager();

    /** Fills the preference screen; called when the fragment is created. */
    public abstract void onCreatePreferences();

    public void setPreferencesFromResource(int xmlRes) {
        this.preferenceManager.inflate(getActivity(), xmlRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX calls onCreatePreferences with the saved state and a root key; this stub passes
        // neither.
        onCreatePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseAdapter adapter = new BaseAdapter() {
            private List<Preference> rows = preferenceManager.preferenceScreen.rows();

            @Override
            public int getCount() {
                return this.rows.size();
            }

            @Override
            public Object getItem(int position) {
                return this.rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return this.rows.get(position).getView();
            }

            @Override
            public void notifyDataSetChanged() {
                this.rows = preferenceManager.preferenceScreen.rows();
                super.notifyDataSetChanged();
            }
        };
        this.preferenceManager.preferenceScreen.onChanged = adapter::notifyDataSetChanged;
        // Rows go in a ListView here; the AndroidX fragment lists preferences in a RecyclerView.
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> ((Preference) adapter.getItem(position)).performClick());
        return list;
    }
}
