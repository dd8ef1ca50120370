/*
 * Lists the signed-in user's bill records, one text line each, in a ListView built in code, in the
 * order AccountStore.getRecords returns them (newest date first). UserSession.currentUser must be
 * set before this activity starts, because its name selects the records.
 */
package com.norvezo.account.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.stonestock.ylstock.lygqa.R;
import com.norvezo.account.db.AccountStore;
import com.norvezo.account.model.BillRecord;
import com.norvezo.account.util.UserSession;

import java.util.ArrayList;
import java.util.List;

// The screen after sign-in: the signed-in user's records.
public class TabsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> lines = new ArrayList<>();
        for (BillRecord record : AccountStore.getInstance(this).getRecords(UserSession.currentUser.getUserName())) {
            // Only the exact type "income" gets the income label; any other value, null included,
            // shows as outcome.
            String type = getString("income".equals(record.getType()) ? R.string.income : R.string.outcome);
            lines.add(record.getDate() + "  " + type + "  " + record.getMoney() + "  "
                    + record.getAccount() + "  " + record.getCategory());
        }
        ListView recordList = new ListView(this);
        recordList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        setContentView(recordList);
    }
}
