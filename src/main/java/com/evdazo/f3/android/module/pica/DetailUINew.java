/*
 * Shows one message's images in a swipeable pager, either fetched from the server or read from the
 * local favorites database, and lets the user save, share, favorite or follow a link for them.
 * onCreate reads the intent extras, binds the views, installs the pager adapter, then loads the
 * data: asynchronously through GetDetailFromServerTask when launched from anything other than
 * CollectUI, or synchronously from the database otherwise. Either path fills detailBean and the
 * contents or imgUrls list, and setDetailToUI then refreshes the page count, title, counter,
 * description and link button. Background work never touches views directly; it posts the
 * HANDLER_* codes to mHandler, which updates toasts, the progress bar and the favorite icon. A
 * broadcast receiver registered in onCreate and removed in onDestroy awards share points through
 * the share dialog.
 */
package com.evdazo.f3.android.module.pica;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.tauth.Tencent;
import com.evdazo.f3.android.corea.listener.CallBack;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.module.pica.util.MyViewPager;
import com.evdazo.f3.android.module.pica.util.TouchImageView;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetworkUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.android.util.udview.ShareDialogNew;
import com.evdazo.f3.ec690087.android.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

/**
 * 图片列表〉详情界面
 * 
 */
public class DetailUINew extends UI implements View.OnClickListener{
	/**
	 * Created in onCreate and used by showShareDialog, the share receiver and onActivityResult,
	 * then released in onDestroy, so those paths rely on onCreate having finished.
	 */
	private ShareDialogNew mShareDialog;
	/**
	 * Message codes consumed by mHandler; tasks post these instead of changing views themselves,
	 * because the handler runs them on the thread that created it, the one that builds the
	 * activity.
	 */
	public static final int HANDLER_SAVE_PIC_SUCCESS = 2;
	public static final int HANDLER_SAVE_PIC_FAIL = 3;
	public static final int HANDLER_PIC_CACLE_COLLECT_SUCESS = 4;
	public static final int HANDLER_PIC_CACLE_COLLECT_FAIL = 5;
	public static final int HANDLER_PICA_SHOW_DETAIL_PROGRESSBAR = 6;
	public static final int HANDLER_PICA_HIDE_DETAIL_PROGRESSBAR = 7;
    public static final int HANDLER_SAVE_PIC_SUCCESS_MESSAGE = 9;
    public static final int HANDLER_SAVE_PIC_FAIL_MESSAGE = 10;
	
	private MyViewPager mViewPager;
	private ImagePageAdapter mAdapter;
	/**
	 * Filled from the intent in onCreate, where a missing extra gives 7; passed to the database
	 * lookups and the server tasks.
	 */
	private int moduleType=0;//模块标识	
	private int categoryId=0;
	private String categoryName;
	private int startPosition=0;
	private int msgId=0;
	private int imgHeight=0;
	private String time;
	private String imageUrl;
	
	/**
	 * Zero-based index of the selected page, kept by onPageSelected and used by the save action to
	 * pick the image URL; setDetailToUI has a one-based parameter of the same name that shadows
	 * it.
	 */
	private int curPage;
	private PreferencesManager manager;
	
	private String className;

	private ProgressBar mProgressBar;
	private RelativeLayout rlFavorite;
	private RelativeLayout rlLoad;
	private RelativeLayout rlShare;
	private Button btnFavorite;
	private Button btnLoad;
	private Button btnShare;
	private TextView tvDetail;
	private TextView tvTitle;
	private TextView tvPage;
	private TextView tvTopTitle;
	/**
	 * Source URL for GetPictureTask, set in onClick just before the task starts and read on the
	 * background thread.
	 */
	private String imgUrl;
	
	private View menuBottom;

	private Button btnLink;
	/**
	 * Destination file for a save, rebuilt from the current time on each save click.
	 */
	private String imgPath;
	private Matrix mDefaultMatrix;
	private View btnExit;
	/**
	 * Detail of the shown message; share, link and save each check it for null first, and it is
	 * replaced by the server callback or the database read.
	 */
	DetailBean detailBean=null;
	/**
	 * Pages when data comes from the server; imgUrls holds the pages read from local favorites,
	 * and isFromPicList picks which list drives getCount, instantiateItem and onPageSelected.
	 */
	private List<Content> contents = null;
	private List<ImgUrl> imgUrls = null;
	public Handler getmHandler() {
		return mHandler;
	}
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
	/**
	 * A failed add restores the normal icon and a failed cancel restores the pressed icon, so the
	 * icon keeps showing the state that was stored before the attempt.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_SAVE_PIC_SUCCESS:
				showToast("添加收藏~");
				btnFavorite.setBackgroundResource(R.drawable.module_pica_detail_collect_p);
				break;
			case HANDLER_SAVE_PIC_FAIL:
				showToast("添加收藏失败~");
				btnFavorite.setBackgroundResource(R.drawable.module_pica_detail_collect_n);
				break;
			case HANDLER_PIC_CACLE_COLLECT_SUCESS:
					showToast("取消收藏~");
					btnFavorite.setBackgroundResource(R.drawable.module_pica_detail_collect_n);
				break;
			case HANDLER_PIC_CACLE_COLLECT_FAIL:
				showToast("取消收藏失败~");
				btnFavorite.setBackgroundResource(R.drawable.module_pica_detail_collect_p);
				break;
			case HANDLER_PICA_SHOW_DETAIL_PROGRESSBAR:
				mProgressBar.setVisibility(View.VISIBLE);
				break;
			case HANDLER_PICA_HIDE_DETAIL_PROGRESSBAR:
				mProgressBar.setVisibility(View.GONE);
				break;
			case HANDLER_SAVE_PIC_FAIL_MESSAGE:
				showToast("保存图片失败~");
				break;
			case HANDLER_SAVE_PIC_SUCCESS_MESSAGE:
                showToast("保存图片成功~");
                break;
			default:
				break;
			}
		}
	};

	/**
	 * Action the share receiver filters on.
	 */
	private String ACTION_NAME = "weixin_share";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.module_pica_detail);
		super.onCreate(savedInstanceState);

		tbSetBarTitleText(HomeUI.TITLE_PICA);
		registerBroadcastReceiver();
		manager = new PreferencesManager(this);
		// className decides server versus local loading, and time, imgHeight and imageUrl are only
		// forwarded to the server task.
		moduleType = getIntent().getIntExtra("moduleType", 7);
		categoryId = getIntent().getIntExtra("categoryId", 0);
		categoryName = getIntent().getStringExtra("categoryName");
		startPosition = getIntent().getIntExtra("position", 0);
		msgId = getIntent().getIntExtra("msgId", 0);
		time =getIntent().getStringExtra("time");
		imgHeight = getIntent().getIntExtra("imgHeight",0);
		imageUrl = getIntent().getStringExtra("imgUrl");
		// isFromPicList calls equals on this value, so the launching intent must carry a className
		// extra.
		className = getIntent().getStringExtra("className");
		
		initUI();
		mShareDialog = new ShareDialogNew(this, new ShareDialogNew.OnShareListener() {
			@Override
			public void onShareSuccess(int shareType) {
				Log.d("DetailUINew", "分享对话框创建成功");
			}
		});
		// Created before initViewPager because setting the adapter makes the pager ask getCount,
		// which reads these lists.
		contents = new ArrayList<Content>();
		imgUrls = new ArrayList<ImgUrl>();
		detailBean = new DetailBean();
		initViewPager();
			// Server loading returns at once and the pager stays empty until the callback; local
			// loading fills the pager before onCreate ends.
			if(isFromPicList(className)){
				getDetailFromServer(msgId, false);
			}else{
				//从本地收藏详情里面获取
				detailBean = DetailManager.getCollectDetailFromDB(this, moduleType, categoryId, msgId);
				imgUrls = DetailManager.getCollectImgFromDB(this, moduleType, categoryId, msgId);
				// Starts on page one, so three stored images show "1/3".
				setDetailToUI(1, imgUrls.size());
			}
	}
	
	private void initUI() {
		// The bottom menu starts hidden and is shown or hidden by tapping the image.
		tbGetButtonRight().setVisibility(Button.GONE);
		menuBottom = findViewById(R.id.menu_bottom);
		menuBottom.setVisibility(View.GONE);
		btnExit = findViewById(R.id.btn_exit);
		tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
		btnFavorite = (Button) findViewById(R.id.btn_favorite);
		btnLoad = (Button) findViewById(R.id.btn_load);
		btnShare = (Button) findViewById(R.id.btn_share);
		rlFavorite = (RelativeLayout) findViewById(R.id.rl_favorite);
		rlLoad = (RelativeLayout) findViewById(R.id.rl_load);
		rlShare = (RelativeLayout) findViewById(R.id.rl_share);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvPage = (TextView) findViewById(R.id.tv_page);
		tvDetail = (TextView) findViewById(R.id.tv_detail);
		btnLink = (Button) findViewById(R.id.btn_link);
		mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);

		btnExit.setOnClickListener(this);
		btnFavorite.setOnClickListener(this);
		btnLoad.setOnClickListener(this);
		// The share listener is on the rl_share container rather than on btnShare.
		rlShare.setOnClickListener(this);
		btnLink.setOnClickListener(this);
		// The favorite icon starts pressed when this msgId is already stored for the module and
		// category.
		boolean flag = DetailManager.isHaveMsgId(this, moduleType, categoryId, msgId);
		if (flag) {
			btnFavorite.setBackgroundResource(R.drawable.module_pica_detail_collect_p);
		} else {
			btnFavorite.setBackgroundResource(R.drawable.module_pica_detail_collect_n);
		}
		tvTopTitle.setText(categoryName);
	}
	
	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		mViewPager = (MyViewPager)findViewById(R.id.viewPager);		
		mAdapter =  new ImagePageAdapter();
		mViewPager.setAdapter(mAdapter);

		mViewPager.setOnPageChangeListener(new DetailPageChangeListener());
	}
	
	
	/**
	 * ViewPager页面改变监听
	 */
	public class DetailPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			try {
				// The pager's index and curPage are updated first; setDetailToUI takes a one-based
				// page, so position 2 of 5 shows "3/5", and any exception is only logged so a
				// swipe cannot crash.
				mViewPager.setCurrentIndex(position);
				curPage = position;
				if(isFromPicList(className)){
					setDetailToUI(position+1, contents.size());
				}else{
					setDetailToUI(position+1, imgUrls.size());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * 适配器
	 */
	public class ImagePageAdapter extends PagerAdapter {

		/**
		 * Views removed by destroyItem are pushed here and popped by instantiateItem, so a new
		 * page is inflated only when the stack is empty.
		 */
		private Stack<View> mPageViews = new Stack<View>();	
		protected ImageLoader imageLoader = ImageLoader.getInstance();
		/**
		 * Empty URIs and failures show the default drawable, resetting before loading stops a
		 * reused view from showing its previous image, and RGB_565 uses 2 bytes per pixel instead
		 * of 4; the fade lasts 300 ms.
		 */
		private DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.module_pica_detail_default)
				.showImageOnFail(R.drawable.module_pica_detail_default)
				.resetViewBeforeLoading()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity check is
			// enough.
			return view == object;
		}

		@Override
		public int getCount() {
			if(isFromPicList(className)){
				return contents.size();
			}else{
				return imgUrls.size();
			}

		}
	
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {		
			View view = (View)object;
			// Pushed before removal so the next instantiateItem can reuse it.
			mPageViews.push(view);
			container.removeView(view);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {	
			View view = null;
			// Reused views still carry the ViewHolder tag set in getPageView.
			if (mPageViews.size()>0) {
				view= mPageViews.pop();
			}
			try {			
				if (view == null) {
					view = getPageView(container);				
				}	
				container.addView(view); 			
				view.setVisibility(View.VISIBLE);
				final ViewHolder viewHolder = (ViewHolder) view.getTag();
				final String imageUrl;
				// A position outside the list throws here; the catch below logs it and the view is
				// still returned.
				if(isFromPicList(className)){
					imageUrl = contents.get(position).getImageUrl();
				}else{
					imageUrl = imgUrls.get(position).getImgUrl();
				}
				// The page's own spinner shows when loading starts and hides on cancel, failure or
				// completion.
				imageLoader.displayImage(imageUrl,
						viewHolder.bgImageView, options,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								viewHolder.mProgressBar.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
								viewHolder.mProgressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								viewHolder.mProgressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								viewHolder.mProgressBar.setVisibility(View.GONE);
							}
						});
				// 点击图片切换底部菜单的显示
				viewHolder.bgImageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							if (menuBottom.getVisibility() == View.VISIBLE) {
								dismissMenu();
							} else {
								showMenu();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			return view;
		}
		
		private View getPageView(ViewGroup parentView){
			// attachToRoot is false because instantiateItem adds the view itself.
			View view = LayoutInflater.from(DetailUINew.this).inflate(R.layout.module_pica_detail_item, parentView, false);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.contentView = view;
			viewHolder.bgImageView = (TouchImageView) view.findViewById(R.id.iv_pic);
			viewHolder.mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);			
			view.setTag(viewHolder);
			return view;
		}
		
		class ViewHolder {
			View contentView;
			TouchImageView bgImageView;
			ProgressBar mProgressBar;			
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exit:
			finish();
			break;
		case R.id.btn_link:
			if (detailBean != null) {
				Engine.viewUrl(this, detailBean.getActionUrl(), detailBean.getTitle());
			}
			break;
		case R.id.rl_share:
			showShareDialog();
			break;
		case R.id.btn_load:
			try {
				if (Engine.hasInternet(getApplicationContext())) {
					if (detailBean != null) {
						// Names have second resolution: "IMG_" plus yyyyMMdd, "_", HHmmss and
						// ".jpg", so two saves in the same second share a name and the task then
						// skips the second download.
						SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
						String strImgName = dateFormat.format(new Date()) + ".jpg";
						imgPath = "mnt/sdcard/DCIM/Camera/" + strImgName;
						
						// In server mode the URL comes from the bean's own content list; if the
						// chosen list is empty, imgUrl keeps its previous value.
						if(isFromPicList(className)){
							List<Content> contents = detailBean.getContent();
							if (contents != null && contents.size() > 0) {
								imgUrl = contents.get(curPage).getImageUrl();
							}
						}else{
							if (imgUrls != null && imgUrls.size() > 0) {
								imgUrl = imgUrls.get(curPage).getImgUrl();
							}
						}
						GetPictureTask gpt = new GetPictureTask();
						// The string parameter is ignored by doInBackground.
						gpt.execute("");
					}
				} else {
					showToast(getString(R.string.global_request_nodata));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_favorite:
			// Only a logged-in user can favorite; the click count is sent, then the detail is
			// fetched again with isCollectToLocal true, and the callback then only replaces
			// detailBean without redrawing.
			if(isLogin(this)){

					//添加收藏点击数
					addCountFromServer(msgId);
					//获取服务器中该msgId的详情数据并收藏
					getDetailFromServer(msgId, true);  

			}

			break;

		default:
			break;
		}
	}
	/**
	 * 保存图片线程.
	 */
	private class GetPictureTask extends AsyncTask<String, Object, Object> {
		@Override
		protected Object doInBackground(String... params) {
			try {
				//获取指定路径的文件
				File f = new File(imgPath);
				//如果文件不存在或者长度小于2
				if (!f.exists() || f.length() < 2) {
					//开始获取文件并传入参数
					boolean bool = NetworkUtils.getRemoteFile(imgUrl, imgPath);
					if (bool) {//保存图片成功
						mHandler.sendEmptyMessage(HANDLER_SAVE_PIC_SUCCESS_MESSAGE);
						Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
						Uri uri = Uri.fromFile(new File(imgPath));
						intent.setData(uri);
						sendBroadcast(intent);
					} else {
						mHandler.sendEmptyMessage(HANDLER_SAVE_PIC_FAIL_MESSAGE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			//隐藏进度条
			mHandler.sendEmptyMessage(HANDLER_PICA_HIDE_DETAIL_PROGRESSBAR);
			super.onPostExecute(result);
		}
		//显示加载进度条
		@Override
		protected void onPreExecute() {
			mHandler.sendEmptyMessage(HANDLER_PICA_SHOW_DETAIL_PROGRESSBAR);
			super.onPreExecute();
		}

	}

	
	/**
	 * 从服务器获取该msgId的详情.
	 * 
	 * @param msgId
	 * @param isCollectToLocal
	 */
	public void getDetailFromServer(final int msgId , final boolean isCollectToLocal) {
		// Shown before the request; the callback hides it again.
		mHandler.sendEmptyMessage(HANDLER_PICA_SHOW_DETAIL_PROGRESSBAR);
		JSONObject jo = new JSONObject();
		try {
			// The request body carries only msgid; the other values go to the task as separate
			// arguments.
			jo.put("msgid", msgId);
			GetDetailFromServerTask task = new GetDetailFromServerTask();//开启异步任务
			task.execute(new CallBack() {
				@Override
				public void doCallBack(Object obj) {
					//回调方法
					try {
						// The previous bean is dropped before the cast, so a null result leaves
						// detailBean null, and the share and link actions then do nothing.
						detailBean = null;
						detailBean = (DetailBean) obj;
						// Connectivity is checked after the response arrives; when offline only
						// the network toast is shown and the pages are left as they were.
						if (Engine.hasInternet(getApplicationContext())) {	 
								if(!isCollectToLocal){
									if (detailBean != null) {
										contents = null;
										// Replacing the field makes the adapter and page counter
										// use the server pages.
										contents = detailBean.getContent();
										if (contents != null && contents.size()>0) {
											setDetailToUI(1, contents.size());
										}else{
											// With no pages the counter reads "1/1" and a no-data
											// toast follows.
											setDetailToUI(1, 1);//当图片为空，设置默认图片
											showToast(getString(R.string.global_request_nodata));
										}
									}else{
										showToast(getString(R.string.global_request_nodata));	
									}
								}
						} else {
							showToast(getString(R.string.global_failed_network));
						}	
						mHandler.sendEmptyMessage(HANDLER_PICA_HIDE_DETAIL_PROGRESSBAR);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, 
			DetailUINew.this,
			jo,
			moduleType,
			categoryId,
			categoryName,
			msgId,
			time,
			imgHeight,
			imageUrl,
			isCollectToLocal);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置结果到UI.
	 * 
	 * @param curPage
	 * @param allPage
	 */
	private void setDetailToUI(int curPage, int allPage) {
		try {
			if (detailBean != null) {
				// The custom pager receives the total page count before the text is set.
				mViewPager.setpagerCount(allPage);
				tvTitle.setText(detailBean.getTitle());
				tvPage.setText(curPage + "/" + allPage);
				if(isFromPicList(className)){
					List<Content> contents = detailBean.getContent();
					if (contents != null && contents.size() > 0) {
						mAdapter.notifyDataSetChanged();				
						
						// curPage - 1 turns the one-based page back into a list index; a
						// description equal to the string "null" is skipped, leaving the previous
						// text on screen.
						String des=contents.get(curPage-1).getDescription();
						if(!"null".equals(des)){
							tvDetail.setText(contents.get(curPage-1).getDescription());
						}
					}	
				}else{
					
					if (imgUrls != null && imgUrls.size() > 0) {
						mAdapter.notifyDataSetChanged();		
						String des=imgUrls.get(curPage-1).getDescription();
						if(!"null".equals(des)){
							tvDetail.setText(imgUrls.get(curPage-1).getDescription());
						}
					}
				}				
				
				//详情底部跳转链接
				String actionUrl = detailBean.getActionUrl();
				String actionTxt = detailBean.getActiontxt();
				// The link button is hidden only when both URL and text are null or empty; text of
				// up to 10 characters is shown whole, while a 12-character text shows its first 9
				// characters plus "...".
				if(StringUtil.isNullOrEmpty(actionUrl)&&StringUtil.isNullOrEmpty(actionTxt)){
					btnLink.setVisibility(View.GONE);
				}else{
					btnLink.setVisibility(View.VISIBLE);
					if(actionTxt.length()<=10){
						btnLink.setText(actionTxt);
					}else{		
						btnLink.setText(actionTxt.subSequence(0,9)+"...");
					}
				}
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加收藏点击数.
	 * 
	 * @param msgId
	 */
	public void addCountFromServer(final int msgId) {
		// Reports one favorite click with type 1; the callback only warns when offline.
		JSONObject jo = new JSONObject();
		try {
			jo.put("msgid", msgId);
			jo.put("type", 1);
			GetaddCountFromServerTask task = new GetaddCountFromServerTask();
			task.execute(new CallBack() {
				@Override
				public void doCallBack(Object obj) {
					if (Engine.hasInternet(getApplicationContext())) {
						
					} else {
						showToast(getString(R.string.global_failed_network));
					}
				}
			}, DetailUINew.this, jo, moduleType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns false only when className equals CollectUI's simple name, so any other caller counts
	 * as the server list.
	 */
	private boolean isFromPicList(String cName){
		if(cName.equals(CollectUI.class.getSimpleName())){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 显示菜单
	 */
	private void showMenu() {
		// The menu becomes visible at once while the slide-in animation plays.
		Animation an = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		menuBottom.startAnimation(an);
		menuBottom.setVisibility(View.VISIBLE);
	}

	/**
	 * 关闭菜单
	 */
	private void dismissMenu() {
		// The menu stays visible during the slide-out and is hidden in onAnimationEnd; a tap
		// during that animation still sees it visible and starts another dismiss.
		Animation an = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
		an.setAnimationListener(new Animation.AnimationListener() {			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}		
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}	
			@Override
			public void onAnimationEnd(Animation animation) {
				menuBottom.setVisibility(View.GONE);
			}
		});
		menuBottom.startAnimation(an);
	}
	/**
	 * 显示分享dialog
	 */
	private void showShareDialog () {
		// Shares the title, the first page's description and the share URL, with imageUrl from the
		// intent rather than the current page's image.
		if (detailBean != null) {
			String shareTitle = detailBean.getTitle();
			String shareContent = "";
			if (detailBean.getContent() != null && detailBean.getContent().size() > 0) {
				shareContent = detailBean.getContent().get(0).getDescription();
			}
			String url = detailBean.getShareUrl();
			if(mShareDialog != null) {
				mShareDialog.setShareData(shareTitle, shareContent, url, imageUrl);
				mShareDialog.show();	
			}		
		}
		
	}
	
	/**
	 * 微信分享监听接收器.
	 */
	private BroadcastReceiver WeiXinShareReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Removing the sticky broadcast stops it from being delivered again to later
			// registrations; each preference flag is cleared after its points are awarded, so one
			// share earns points once.
			String action = intent.getAction();
			LogManager.d("UI---->WeiXinShareReceiver action: " + action);
			if (action.equals(ACTION_NAME)) {
				DetailUINew.this.removeStickyBroadcast(intent);
				if (manager != null) {
					//朋友分享或者朋友圈分享后，获取积分
					if (manager.getWeiXinShareStatue()) {
						//微信好友分享成功
						mShareDialog.shareGetPoint(6);
						manager.setWeiXinShareStatue(false);
					}
					if (manager.getWeiXinCircleShareStatue()) {
						//微信朋友圈分享成功
						mShareDialog.shareGetPoint(7);
						manager.setWeiXinCircleShareStatue(false);
					}
				}
			}
		}
	};
	
	public void registerBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_NAME);
		// Called from onCreate before initUI, and undone in onDestroy.
		registerReceiver(WeiXinShareReceiver, intentFilter);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This request code is handed to the Tencent SDK together with the dialog's listener; an
		// SMS share result awards points before super is called.
		if(requestCode == 10103) {
			//腾讯QQ分享回调
			Tencent.handleResultData(data, mShareDialog.qqShareListener);
		}
		if(requestCode == ShareDialogNew.REQUEST_SMS_SHARE) {
			//分享成功，添加积分
			mShareDialog.shareGetPoint(5);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		// The receiver is unregistered and the dialog released before super.onDestroy.
		if (WeiXinShareReceiver != null) {
			unregisterReceiver(WeiXinShareReceiver);
		}
		mShareDialog.release();
		super.onDestroy();
	}

}
