/*
 * Hosts a stack of child fragments inside its own frame layout through its child fragment manager.
 * addFragment swaps the shown child and can record that swap so popFragment can undo it.
 * popFragment reports false when nothing recorded remains, leaving back handling to the caller.
 */
package container;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhojpuri.videos.R;

public class BaseContainerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_fragment, container, false);
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Without a back-stack entry, replace drops the previous child and it cannot be popped
        // back.
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.replace(R.id.container_framelayout, fragment);
        // commit schedules the transaction instead of running it at once, so the back-stack count
        // rises only once it runs.
        transaction.commit();
    }

    // Pops the top child; false when the stack is already at its root
    public boolean popFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() == 0)
            return false;
        manager.popBackStack();
        return true;
    }
}
