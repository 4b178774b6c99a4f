package greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's small on-phone store (SQLite file qiaoliguoji.db): table PRODUCT holds the products of
 * the parcel-forwarding form, table APPLY_PRODUCT the basket of purchase-on-behalf products. Rows
 * come back in the order they were stored. One instance per application; getInstance needs no
 * set-up call.
 */
public class GreenDaoService {

    private static final String DB_NAME = "qiaoliguoji.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_PRODUCT = "PRODUCT";
    private static final String TABLE_APPLY_PRODUCT = "APPLY_PRODUCT";
    private static final String COLUMN_ID = "_id";

    private static final String[] PRODUCT_COLUMNS = {COLUMN_ID, "TYPE", "NAME", "PRICE", "ACCOUNT", "INTRODUCE",
            "PRODUCTURL", "PRODUCTID"};
    private static final String[] APPLY_PRODUCT_COLUMNS = {COLUMN_ID, "APPLYNAME", "APPLYURL", "APPLYPRICE",
            "APPLYPRICETYPE", "APPLYORIGINPRICE", "APPLYACCOUNT", "APPLYFEE", "FREIGHT", "APPLYPRODUCTID",
            "APPLYINTRODUCE"};

    private static GreenDaoService instance;

    private final Context appContext;
    private final SQLiteOpenHelper helper;

    private GreenDaoService(Context appContext) {
        this.appContext = appContext;
        this.helper = new SQLiteOpenHelper(appContext, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(createTable(TABLE_PRODUCT, PRODUCT_COLUMNS));
                db.execSQL(createTable(TABLE_APPLY_PRODUCT, APPLY_PRODUCT_COLUMNS));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static String createTable(String table, String[] columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (int i = 1; i < columns.length; i++) {
            sql.append(", ").append(columns[i]).append(" TEXT");
        }
        return sql.append(")").toString();
    }

    public static synchronized GreenDaoService getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new GreenDaoService(appContext);
        }
        return instance;
    }

    // ---- PRODUCT ----

    /** Stores the product (replacing the row with the same id, if it has one) and sets its id. */
    public long insertNumber(Product product) {
        ContentValues values = new ContentValues();
        if (product.getId() != null) {
            values.put(COLUMN_ID, product.getId());
        }
        values.put("TYPE", product.getType());
        values.put("NAME", product.getName());
        values.put("PRICE", product.getPrice());
        values.put("ACCOUNT", product.getAccount());
        values.put("INTRODUCE", product.getIntroduce());
        values.put("PRODUCTURL", product.getProducturl());
        values.put("PRODUCTID", product.getProductid());
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE_PRODUCT, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        product.setId(id);
        return id;
    }

    public List<Product> loadNumbers() {
        List<Product> products = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE_PRODUCT, PRODUCT_COLUMNS, null, null, null,
                null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                Product product = new Product();
                product.setId(cursor.getLong(0));
                product.setType(cursor.getString(1));
                product.setName(cursor.getString(2));
                product.setPrice(cursor.getString(3));
                product.setAccount(cursor.getString(4));
                product.setIntroduce(cursor.getString(5));
                product.setProducturl(cursor.getString(6));
                product.setProductid(cursor.getString(7));
                products.add(product);
            }
        } finally {
            cursor.close();
        }
        return products;
    }

    public void deleteAllNumbers() {
        helper.getWritableDatabase().delete(TABLE_PRODUCT, null, null);
    }

    // ---- APPLY_PRODUCT ----

    /** Stores the product (replacing the row with the same id, if it has one) and sets its id. */
    public long insertApplyProduct(ApplyProduct applyProduct) {
        ContentValues values = new ContentValues();
        if (applyProduct.getId() != null) {
            values.put(COLUMN_ID, applyProduct.getId());
        }
        values.put("APPLYNAME", applyProduct.getApplyname());
        values.put("APPLYURL", applyProduct.getApplyurl());
        values.put("APPLYPRICE", applyProduct.getApplyprice());
        values.put("APPLYPRICETYPE", applyProduct.getApplypricetype());
        values.put("APPLYORIGINPRICE", applyProduct.getApplyoriginprice());
        values.put("APPLYACCOUNT", applyProduct.getApplyaccount());
        values.put("APPLYFEE", applyProduct.getApplyfee());
        values.put("FREIGHT", applyProduct.getFreight());
        values.put("APPLYPRODUCTID", applyProduct.getApplyproductid());
        values.put("APPLYINTRODUCE", applyProduct.getApplyintroduce());
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE_APPLY_PRODUCT, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        applyProduct.setId(id);
        return id;
    }

    public List<ApplyProduct> loadApplyProduct() {
        List<ApplyProduct> applyProducts = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE_APPLY_PRODUCT, APPLY_PRODUCT_COLUMNS, null, null,
                null, null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                ApplyProduct applyProduct = new ApplyProduct();
                applyProduct.setId(cursor.getLong(0));
                applyProduct.setApplyname(cursor.getString(1));
                applyProduct.setApplyurl(cursor.getString(2));
                applyProduct.setApplyprice(cursor.getString(3));
                applyProduct.setApplypricetype(cursor.getString(4));
                applyProduct.setApplyoriginprice(cursor.getString(5));
                applyProduct.setApplyaccount(cursor.getString(6));
                applyProduct.setApplyfee(cursor.getString(7));
                applyProduct.setFreight(cursor.getString(8));
                applyProduct.setApplyproductid(cursor.getString(9));
                applyProduct.setApplyintroduce(cursor.getString(10));
                applyProducts.add(applyProduct);
            }
        } finally {
            cursor.close();
        }
        return applyProducts;
    }

    /** Removes the stored row of this product (matched by id); one never stored removes nothing. */
    public void deleteApplyProduct(ApplyProduct applyProduct) {
        if (applyProduct == null || applyProduct.getId() == null) {
            return;
        }
        helper.getWritableDatabase().delete(TABLE_APPLY_PRODUCT, COLUMN_ID + " = ?",
                new String[]{String.valueOf(applyProduct.getId())});
    }

    public void deleteAllApplyProduct() {
        helper.getWritableDatabase().delete(TABLE_APPLY_PRODUCT, null, null);
    }
}
