/*
 * Layout wrapper that shows exactly one of five child views at a time: progress, content, empty,
 * connection error or business error. The constructor inflates the layout from getLayoutId into
 * this view; onFinishInflate then looks up the children by id; init wires the retry button and the
 * empty-content check that updateState uses. Calls need that order: init and updateState rely on
 * members filled in by onFinishInflate.
 */
package sd.lemon.food.restaurant.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sd.lemon.food.restaurant.R;

public class StatefulGroupView extends RelativeLayout {
    public static final String TAG = StatefulGroupView.class.getSimpleName();
    private View mProgressView;
    private View mConnectionErrorView;
    private FrameLayout mEmptyView;
    private View mContentView;
    private View mBusinessErrorView;
    private Button mTryAgainButton;
    private TryAgainClickListener mTryAgainClickListener;
    private View mRootView;
    private Context mContext;
    private EmptyContentCallback mIsEmptyContentCallback;
    private TextView mBusinessErrorTextView;

    /**
     * getLayoutId runs from this constructor, so a subclass override must not rely on its own
     * fields, which are not yet set.
     */
    public StatefulGroupView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only contentView is checked; a missing progress, empty, error or retry view is left null and
     * fails later in resetGroupView or init.
     */
    private void initMember() {
        mProgressView = mRootView.findViewById(R.id.progressView);
        mConnectionErrorView = mRootView.findViewById(R.id.connectionErrorView);
        mEmptyView = mRootView.findViewById(R.id.emptyView);
        mContentView = mRootView.findViewById(R.id.contentView);
        mBusinessErrorView = mRootView.findViewById(R.id.businessErrorView);
        // A layout without a contentView child stops here, before any state change can be tried.
        if (mContentView == null) {
            throw new RuntimeException(TAG + ":must have child view with id contentView");
        }
        mTryAgainButton = mRootView.findViewById(R.id.tryAgainButton);
        mBusinessErrorTextView = mRootView.findViewById(R.id.businessErrorTextView);

    }


    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so later findViewById calls
        // search both the inflated layout and any XML children.
        mRootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutId(),
                this, true);
        // In a layout editor preview the setup below is skipped and only the inflated layout is
        // shown.
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
        // Forces full width and wrap-content height, overriding the layout params given by the
        // parent XML.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);


    }

    /**
     * Hides every state view so that goToState can reveal exactly one.
     */
    private void resetGroupView() {
        mProgressView.setVisibility(GONE);
        mContentView.setVisibility(GONE);
        mConnectionErrorView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mBusinessErrorView.setVisibility(GONE);
    }

    public View getConnectionErrorView() {
        return mConnectionErrorView;
    }

    public View getContentView() {
        return mContentView;
    }

    public FrameLayout getEmptyView() {
        return mEmptyView;
    }

    public View getProgressView() {
        return mProgressView;
    }

    /**
     * Hides all five views and then shows one; PROGRESS_STATE, for example, leaves only
     * progressView visible.
     */
    public void goToState(State state) {
        resetGroupView();
        switch (state) {
            case NORMAL_STATE:
                mContentView.setVisibility(VISIBLE);
                break;
            case PROGRESS_STATE:
                mProgressView.setVisibility(VISIBLE);
                break;
            case NO_ITEM_FOUND_STATE:
                mEmptyView.setVisibility(VISIBLE);
                break;
            case TIMEOUT_STATE:
                mConnectionErrorView.setVisibility(VISIBLE);
                break;
            case BUSINESS_ERROR_STATE:
                mBusinessErrorView.setVisibility(VISIBLE);
                break;
            default:
                mContentView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Must run after inflation, as mTryAgainButton is used without a null check, and before
     * updateState, which calls the stored callback.
     */
    public void init(final TryAgainClickListener tryAgainClickListener, EmptyContentCallback
            isEmptyContentCallback) {
        mTryAgainClickListener = tryAgainClickListener;
        mIsEmptyContentCallback = isEmptyContentCallback;
        // The handler reads mTryAgainClickListener when clicked, so a later init call redirects
        // retries and a null listener makes clicks do nothing.
        mTryAgainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTryAgainClickListener != null) {
                    mTryAgainClickListener.onTryAgainClicked();
                }
            }
        });
    }

    /**
     * initMember waits until here so the views from the constructor's inflation and the XML
     * children can be found by id.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initMember();
    }

    protected int getLayoutId() {
        return R.layout.view_stateful_groupview;
    }

    /**
     * The business error text view is optional in the layout, so the text is set only when it
     * exists.
     */
    public void setBusinessError(int resId) {
        if (mBusinessErrorTextView != null) {
            mBusinessErrorTextView.setText(resId);
        }
    }

    /**
     * Replaces whatever the empty container held with the given view.
     */
    public void setEmptyView(View view) {
        mEmptyView.removeAllViews();
        mEmptyView.addView(view);
    }

    /**
     * Throws if init has not stored a callback; a true result shows the empty view, otherwise the
     * content view.
     */
    public void updateState() {
        if (mIsEmptyContentCallback.isEmptyContent()) {
            this.goToState(State.NO_ITEM_FOUND_STATE);
        } else {
            this.goToState(State.NORMAL_STATE);
        }
    }

    public void setBusinessError(String businessError) {
        if (mBusinessErrorTextView != null) {
            mBusinessErrorTextView.setText(businessError);
        }
    }

    public interface TryAgainClickListener {

        void onTryAgainClicked();
    }

    public interface EmptyContentCallback {

        boolean isEmptyContent();
    }

    public enum State {
        PROGRESS_STATE, NORMAL_STATE, NO_ITEM_FOUND_STATE, TIMEOUT_STATE, BUSINESS_ERROR_STATE
    }
}
