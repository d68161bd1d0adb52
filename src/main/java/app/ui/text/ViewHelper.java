/*
 * Multi-role helper whose kind, fixed by the constructor, decides what the untyped target and
 * delegate fields hold, and each method casts them for its own role. Roles include a main-layout
 * binding, emoji setup for an EditText, Room queries and inserts on a WorkDatabase_Impl,
 * child-bounds searches through a BoundsCallback with one reused BoundFlags, bottom-sheet
 * window-inset handling, and relaying operation states into MutableLiveData plus a SettableFuture.
 * A method called on an instance built for another role fails on its casts or on a null field.
 */
package app.ui.text;

import consent.ApplicationHolder;
import consent.ClientProvider;
import consent.ConsentClient;
import consent.FormLoadListener;
import consent.LoadedForm;

import consentui.FormDismissListener;

import dao.InsertAdapter;
import dao.KeyedEntry;

import di.Provider;

import logs.AdLogger;

import operation.FailureState;
import operation.Operation;
import operation.OperationState;
import operation.SuccessState;

import padding.RelativePadding;

import recycler.BoundFlags;
import recycler.BoundsCallback;

import results.ResultCallback;

import sheet.SheetInsetsState;

import support.ServiceHolder;

import tasks.CompletionListener;
import tasks.TaskHandle;
import tasks.TaskResult;

import android.animation.Animator;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.internal.ads.H3;
import com.google.android.gms.internal.ads.J3;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Map;

import tk.bellalix.easytext.MainActivity;
import tk.bellalix.easytext.R;

public final class ViewHelper implements Operation, Provider, FormLoadListener, H3, OnApplyWindowInsetsListener, CompletionListener {
   /**
    * Set once per constructor and read here only by toString. Constructors branch on or assign 0,
    * 5, 7, 8, 10, 14, 15, 16 and 20, plus whatever the generic constructors receive.
    */
   public final int kind;
   /**
    * The CardView constructor leaves it null; otherwise its type follows kind, for example a
    * BoundsCallback for kind 15 or a SparseIntArray for kinds 14 and 20.
    */
   public Object target;
   public final Object delegate;
   /**
    * The root view of the main layout (kind 8).
    */
   public View root;

   public ViewHelper(Object target, int kind, Object delegate) {
      this.kind = kind;
      this.target = target;
      this.delegate = delegate;
   }

   /**
    * Kind 7 builds the insert adapter with variant 6 and every other kind with variant 1; both
    * keep the database as target for the queries and the insert below.
    */
   public ViewHelper(WorkDatabase_Impl database, int kind) {
      this.kind = kind;
      switch(kind) {
         case 7:
            this.target = database;
            this.delegate = new InsertAdapter(database, 6);
            break;
         default:
            this.target = database;
            this.delegate = new InsertAdapter(database, 1);
      }

   }

   public ViewHelper(ConstraintLayout layout, FrameLayout frame, Toolbar toolbar) {
      this.kind = 8;
      this.root = layout;
      this.target = frame;
      this.delegate = toolbar;
   }

   // The main layout's binding: its root, the fragment container and the toolbar.
   public static ViewHelper inflate(LayoutInflater inflater) {
      // With a null parent and attach set to false, the root comes back detached, and the frame
      // and toolbar are looked up inside it by id.
      View root = inflater.inflate(R.layout.activity_main, null, false);
      return new ViewHelper((ConstraintLayout)root, (FrameLayout)root.findViewById(R.id.nav_host_fragment), (Toolbar)root.findViewById(R.id.toolbar));
   }

   public ViewHelper(BoundsCallback callback) {
      this.kind = 15;
      this.target = callback;
      // One BoundFlags is made per instance and reused by findChild and checkView, which overwrite
      // all of its bound fields before each test.
      BoundFlags flags = new BoundFlags();
      flags.boundFlags = 0;
      this.delegate = flags;
   }

   public ViewHelper(Object delegate, Object target, int kind, boolean marker) {
      this.kind = kind;
      this.delegate = delegate;
      this.target = target;
   }

   public ViewHelper(Object delegate, Object target, Object extra, int kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.target = target;
   }

   public ViewHelper(EditText editText) {
      this.kind = 0;
      this.target = editText;
      this.delegate = new EditTextWatcher(editText);
      editText.addTextChangedListener((TextWatcher)this.delegate);
      // Double-checked locking: the volatile instance is read once without the lock, and only the
      // first thread to take the lock while it is still null builds the factory, so every EditText
      // shares one factory.
      if(EmojiEditableFactory.instance == null) {
         synchronized(EmojiEditableFactory.lock) {
            if(EmojiEditableFactory.instance == null) {
               EmojiEditableFactory factory = new EmojiEditableFactory();
               // The watcher class is optional; without it the factory makes plain editables.
               try {
                  EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
               }
               // The instance is written last, and as a volatile write it also publishes
               // watcherClass, so a thread that sees a non-null instance also sees the class
               // lookup's result.
               EmojiEditableFactory.instance = factory;
            }
         }
      }

      editText.setEditableFactory(EmojiEditableFactory.instance);
   }

   public ViewHelper(CardView cardView) {
      this.kind = 16;
      this.delegate = cardView;
   }

   public ViewHelper(Animation animation) {
      this.kind = 10;
      this.target = animation;
      this.delegate = null;
   }

   public ViewHelper(Animator animator) {
      this.kind = 10;
      this.target = null;
      this.delegate = animator;
   }

   /**
    * Kinds 14 and 20 set up index caches. Any other kind sets up the operation relay and posts
    * IN_PROGRESS at once, so that state is the live data's first value while the future stays
    * pending.
    */
   public ViewHelper(int kind) {
      this.kind = kind;
      switch(kind) {
         case 14:
            this.target = new SparseIntArray();
            this.delegate = new SparseIntArray();
            break;
         case 20:
            GridLayoutManager.SpanSizeLookup defaults = new GridLayoutManager.DefaultSpanSizeLookup();
            this.target = new SparseIntArray();
            this.delegate = defaults;
            break;
         default:
            this.target = new MutableLiveData();
            this.delegate = SettableFuture.create();
            this.dispatchEvent(Operation.IN_PROGRESS);
      }

   }

   // Index of the group holding the item at position, with every item one span wide.
   public static int spanGroupIndex(int position, int spanCount) {
      int span = 0;
      int group = 0;
      // Walks the items before position, counting spans in the current group and starting a new
      // group when it fills. For position 5 and spanCount 2, groups fill after items 1 and 3,
      // ending at group 2 with span 1, so the result is 2.
      for (int i = 0; i < position; i++) {
         if (++span == spanCount) {
            group++;
            span = 0;
         } else if (span > spanCount) {
            group++;
            span = 1;
         }
      }
      return span + 1 > spanCount ? group + 1 : group;
   }

   /**
    * Removes the finished task's handle, held in target, from the pending map of the ServiceHolder
    * in delegate; the task result itself is not read.
    */
   @Override
   public void onComplete(TaskResult task) {
      ((Map)((ServiceHolder)this.delegate).pending).remove((TaskHandle)this.target);
   }

   // Returns the first child matching the preferred flags, else the last matching the acceptable ones.
   public View findChild(int from, int to, int preferredFlags, int acceptableFlags) {
      BoundsCallback callback = (BoundsCallback)this.target;
      int parentStart = callback.parentStart();
      int parentEnd = callback.parentEnd();
      // The from index is inclusive and to is exclusive, in either direction: from 0 to 3 visits
      // 0, 1 and 2, and from 3 to 0 visits 3, 2 and 1. Equal bounds return null without any test.
      int step = to > from?1:-1;
      View acceptable = null;

      while(true) {
         if(from == to) {
            return acceptable;
         }

         View child = callback.childAt(from);
         int childStart = callback.childStart(child);
         int childEnd = callback.childEnd(child);
         // The shared BoundFlags is refilled for every child, so this method and checkView must
         // not run at once on one instance.
         BoundFlags flags = (BoundFlags)this.delegate;
         flags.parentStart = parentStart;
         flags.parentEnd = parentEnd;
         flags.childStart = childStart;
         flags.childEnd = childEnd;
         // A zero flag set skips its test, so passing 0 for preferredFlags makes the search return
         // only an acceptable match or null.
         if(preferredFlags != 0) {
            flags.boundFlags = preferredFlags;
            if(flags.boundsMatch()) {
               return child;
            }
         }

         if(acceptableFlags != 0) {
            flags.boundFlags = acceptableFlags;
            if(flags.boundsMatch()) {
               acceptable = child;
            }
         }

         from += step;
      }
   }

   public Long getLongPreference(String key) {
      // The query comes from Room's shared pool, so the finally below must release it. An absent
      // key and a NULL long_value both give null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
      query.bindString(1, key);
      WorkDatabase_Impl database = (WorkDatabase_Impl)this.target;
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query, null);

      Long value;
      try {
         if(cursor.moveToFirst() && !cursor.isNull(0)) {
            value = cursor.getLong(0);
         } else {
            value = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return value;
   }

   public ArrayList getTags(String workSpecId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
      // A null id binds SQL NULL, and = never matches NULL, so the result is an empty list.
      if(workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      WorkDatabase_Impl database = (WorkDatabase_Impl)this.target;
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query, null);

      ArrayList tags;
      try {
         tags = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String tag = cursor.getString(0);
            tags.add(tag);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return tags;
   }

   /**
    * Runs the insert adapter built by the WorkDatabase_Impl constructor inside a transaction. If
    * the adapter throws, endTransaction rolls the insert back and the exception propagates.
    */
   public void insert(KeyedEntry entry) {
      WorkDatabase_Impl database = (WorkDatabase_Impl)this.target;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         InsertAdapter adapter = (InsertAdapter)this.delegate;
         adapter.insert(entry);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   /**
    * Empties the SparseIntArray built for kinds 14 and 20 and leaves the delegate untouched.
    */
   public void clearIndices() {
      ((SparseIntArray)this.target).clear();
   }

   /**
    * Runs the same bounds test as findChild on a single view, using the fixed flag set 24579 in
    * place of caller-given flags.
    */
   public boolean checkView(View view) {
      BoundsCallback callback = (BoundsCallback)this.target;
      int parentStart = callback.parentStart();
      int parentEnd = callback.parentEnd();
      int childStart = callback.childStart(view);
      int childEnd = callback.childEnd(view);
      BoundFlags flags = (BoundFlags)this.delegate;
      flags.parentStart = parentStart;
      flags.parentEnd = parentEnd;
      flags.childStart = childStart;
      flags.childEnd = childEnd;
      flags.boundFlags = 24579;
      return flags.boundsMatch();
   }

   /**
    * Logs the target string with the error's text, then delivers null to the ResultCallback in
    * delegate, so that receiver gets null for this failure.
    */
   @Override
   public void j(J3 error) {
      String details = error.toString();
      String url = (String)this.target;
      AdLogger.log("Failed to load URL: " + url + '\n' + details);
      ((ResultCallback)this.delegate).deliver(null);
   }

   public void setContentPadding(int left, int top, int right, int bottom) {
      CardView cardView = (CardView)this.delegate;
      // CardView adds its shadow padding to each side of the requested padding.
      cardView.setContentPadding(left, top, right, bottom);
   }

   /**
    * Recomputes the sheet's padding and margins from the current system-bar insets. For each
    * enabled side it starts from the RelativePadding in delegate, not the view's current padding,
    * so repeated inset passes do not stack.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      RelativePadding initialPadding = (RelativePadding)this.delegate;
      int start = initialPadding.start;
      SheetInsetsState state = (SheetInsetsState)this.target;
      Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      Insets gestures = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
      int top = systemBars.top;
      BottomSheetBehavior behavior = (BottomSheetBehavior)state.behavior;
      behavior.insetTop = top;
      boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      boolean fitBottom = behavior.paddingBottomSystemWindowInsets;
      if(fitBottom) {
         // The bottom padding becomes the system window bottom inset plus the initial bottom
         // padding. The inset part is also kept in behavior.insetBottom.
         paddingBottom = (behavior.insetBottom = insets.getSystemWindowInsetBottom()) + initialPadding.bottom;
      }

      int end = initialPadding.end;
      int left = systemBars.left;
      if(behavior.paddingLeftSystemWindowInsets) {
         // Left padding takes the start value in left-to-right layouts and the end value in
         // right-to-left ones; right-to-left with start 16, end 8 and a left inset of 24 gives 8 +
         // 24 = 32.
         paddingLeft = (rtl ? end : start) + left;
      }

      int right = systemBars.right;
      if(behavior.paddingRightSystemWindowInsets) {
         paddingRight = (rtl ? start : end) + right;
      }

      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      boolean changed = false;
      // A margin is written only when its flag is set and the value differs, and setLayoutParams
      // runs once afterward, only if something changed.
      if(behavior.marginLeftSystemWindowInsets && params.leftMargin != left) {
         params.leftMargin = left;
         changed = true;
      }

      if(behavior.marginRightSystemWindowInsets && params.rightMargin != right) {
         params.rightMargin = right;
         changed = true;
      }

      if(behavior.marginTopSystemWindowInsets && params.topMargin != systemBars.top) {
         params.topMargin = systemBars.top;
         changed = true;
      }

      if(changed) {
         view.setLayoutParams(params);
      }

      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      boolean handleGestures = state.handleGestureInsets;
      if(handleGestures) {
         behavior.gestureInsetBottom = gestures.bottom;
      }

      // Peek height is recomputed only when the bottom or gesture inset was applied. The insets
      // are returned unconsumed.
      if(fitBottom || handleGestures) {
         behavior.updatePeekHeight();
      }

      return insets;
   }

   /**
    * Every state goes to the MutableLiveData target. The result completes only on a success state or a
    * failure state, and any other state leaves it pending.
    */
   public void dispatchEvent(OperationState state) {
      ((MutableLiveData)this.target).postValue(state);
      SettableFuture result = (SettableFuture)this.delegate;
      if(state instanceof SuccessState) {
         result.set((SuccessState)state);
      } else if(state instanceof FailureState) {
         result.setException(((FailureState)state).error);
      }

   }

   /**
    * Builds a new ServiceHolder on every call from the application in target's ApplicationHolder
    * and the client the delegate provider returns.
    */
   @Override
   public ServiceHolder get() {
      Application application = (Application)((ApplicationHolder)this.target).application;
      ConsentClient client = (ConsentClient)((ClientProvider)this.delegate).get();
      return new ServiceHolder(application, 4, client);
   }

   /**
    * Shows the loaded form over the MainActivity in target, with delegate as its dismiss listener.
    */
   @Override
   public void onFormLoaded(LoadedForm form) {
      form.show((MainActivity)this.target, (FormDismissListener)this.delegate);
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 5:
            // Only kind 5 prints target and delegate as a pair of Insets; any other kind falls
            // back to Object's default text.
            return "Bounds{lower=" + (Insets)this.target + " upper=" + (Insets)this.delegate + "}";
         default:
            return super.toString();
      }
   }
}
