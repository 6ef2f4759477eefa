package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;

/** The program's start: creates its top-level parts and sets them going. */
public class MainActivity extends Activity {
    /** What onCreate set going, in order. */
    public final List<String> started = new ArrayList<>();
    DatabaseHelper database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(R.string.app_name);
        setContentView(view);

        database = new DatabaseHelper(this, "app.db", null, 1, 1);
        database.getWritableDatabase();
        started("database " + database.getDatabaseName());
    }

    private void started(String part) {
        started.add(part);
        Log.i("MainActivity", "started " + part);
    }
}
