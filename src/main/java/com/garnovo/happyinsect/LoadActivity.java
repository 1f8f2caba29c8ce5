/*
 * Fills AppState with the shared insect list and screen measurements while a splash layout shows,
 * then hands over to SysMenuActivity. onCreate starts the music service, rebuilds AppState.insects
 * with 31 entries, preloads spot ads and posts a LoadRunnable to run one second later.
 * showMainMenu reads the visible frame and display metrics into AppState, where the learning and
 * quiz screens use them for their layout heights, then finishes this activity.
 */
package com.garnovo.happyinsect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garnovo.happyinsect.common.AppState;
import com.garnovo.happyinsect.common.InsectInfo;

import java.util.ArrayList;

import net.youmi.android.spot.SpotManager;

public class LoadActivity extends Activity {
	DisplayMetrics metrics;
	ImageView splashView;
	/**
	 * An implicit intent that names the service by its action; the package is added in onCreate.
	 */
	private Intent musicIntent = new Intent(
			"com.garnovo.happyinsect.music");// 将要启动的Service
	
	
	/**
	 * index is the list position and tapeId the tape drawable. count starts at 1.
	 */
	private static void addInsect(int resourceId,int resourceIdBig,int resourceIdBg,int soundEn, int soundCn, int index,int tapeId,String descriptionCn,String descriptionEn){
		// The parameter order puts soundEn before soundCn, and every call below passes the r*_en
		// resource first to match.
		InsectInfo insect=new InsectInfo();
		insect.resourceId=resourceId;
		insect.resourceIdBig=resourceIdBig;
		insect.resourceIdBg=resourceIdBg;
		insect.correct=false;
		insect.soundEn=soundEn;
		insect.soundCn=soundCn;
		insect.index=index;
		insect.tapeId=tapeId;
		insect.count=1;
		insect.descriptionCn=descriptionCn;
		insect.descriptionEn=descriptionEn;
		// Entries are appended, so list position equals call order; the index argument below
		// matches it, from 0 to 30.
		AppState.insects.add(insect);
	}

	/**
	 * Records the status bar height and screen size, then opens the main menu.
	 */
	static void showMainMenu(LoadActivity activity) {
		Rect rect = new Rect();
		// rect.top is taken as the status bar height. The visible frame is only meaningful once
		// the window is attached and laid out.
		activity.splashView.getWindowVisibleDisplayFrame(rect);
		// getMetrics overwrites the fields of metrics in place, giving the width and height in
		// pixels, so metrics must already exist.
		activity.getWindowManager().getDefaultDisplay().getMetrics(activity.metrics);
		AppState.statusBarHeight = rect.top;
		AppState.screenHeight = activity.metrics.heightPixels;
		AppState.screenWidth = activity.metrics.widthPixels;
		// finish removes the splash from the back stack, so pressing back in the menu does not
		// return here.
		activity.startActivity(new Intent(activity, SysMenuActivity.class));
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A 32-bit window format with dithering is set before the layout is inflated.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		setContentView(R.layout.loading);
		splashView = (ImageView)findViewById(R.id.ImageView01); 
		// Starts the music service by its action string, within this app's package.
		musicIntent.setPackage(getPackageName());
		startService(musicIntent);
		// A fresh list on each launch, so relaunching does not append a second set of entries.
		AppState.insects=new ArrayList();
		// Tape drawables cycle by index modulo 10: entries 10, 20 and 30 reuse tape0, and entry 23
		// gets tape3.
		addInsect(R.drawable.p0_03,R.drawable.p0_02,R.drawable.p0_01,R.raw.r0_en,R.raw.r0_cn,0,R.drawable.tape0,"蝴蝶","Butterfly");
		addInsect(R.drawable.p1_03,R.drawable.p1_02,R.drawable.p1_01,R.raw.r1_en,R.raw.r1_cn,1,R.drawable.tape1,"蜻蜓","The dragonfly");
		addInsect(R.drawable.p2_03,R.drawable.p2_02,R.drawable.p2_01,R.raw.r2_en,R.raw.r2_cn,2,R.drawable.tape2,"天牛","Longicorn");
		addInsect(R.drawable.p3_03,R.drawable.p3_02,R.drawable.p3_01,R.raw.r3_en,R.raw.r3_cn,3,R.drawable.tape3,"七星瓢虫","Coccinella septempunctata");
		addInsect(R.drawable.p4_03,R.drawable.p4_02,R.drawable.p4_01,R.raw.r4_en,R.raw.r4_cn,4,R.drawable.tape4,"金龟子","Beetle");
		addInsect(R.drawable.p5_03,R.drawable.p5_02,R.drawable.p5_01,R.raw.r5_en,R.raw.r5_cn,5,R.drawable.tape5,"蠓虫","Gnat");
		addInsect(R.drawable.p6_03,R.drawable.p6_02,R.drawable.p6_01,R.raw.r6_en,R.raw.r6_cn,6,R.drawable.tape6,"牛虻","Gadfly");
		addInsect(R.drawable.p7_03,R.drawable.p7_02,R.drawable.p7_01,R.raw.r7_en,R.raw.r7_cn,7,R.drawable.tape7,"果蝇","Drosophila melanogaster");
		addInsect(R.drawable.p8_03,R.drawable.p8_02,R.drawable.p8_01,R.raw.r8_en,R.raw.r8_cn,8,R.drawable.tape8,"蜜蜂","The bee");
		addInsect(R.drawable.p9_03,R.drawable.p9_02,R.drawable.p9_01,R.raw.r9_en,R.raw.r9_cn,9,R.drawable.tape9,"黄蜂","Wasp");
		addInsect(R.drawable.p10_03,R.drawable.p10_02,R.drawable.p10_01,R.raw.r10_en,R.raw.r10_cn,10,R.drawable.tape0,"萤火虫","The firefly");
		addInsect(R.drawable.p11_03,R.drawable.p11_02,R.drawable.p11_01,R.raw.r11_en,R.raw.r11_cn,11,R.drawable.tape1,"蝗虫","The locusts");
		addInsect(R.drawable.p12_03,R.drawable.p12_02,R.drawable.p12_01,R.raw.r12_en,R.raw.r12_cn,12,R.drawable.tape2,"蚱蜢","Grasshopper");
		addInsect(R.drawable.p13_03,R.drawable.p13_02,R.drawable.p13_01,R.raw.r13_en,R.raw.r13_cn,13,R.drawable.tape3,"蝉","The cicada");
		addInsect(R.drawable.p14_03,R.drawable.p14_02,R.drawable.p14_01,R.raw.r14_en,R.raw.r14_cn,14,R.drawable.tape4,"飞蛾","The moth");
		addInsect(R.drawable.p15_03,R.drawable.p15_02,R.drawable.p15_01,R.raw.r15_en,R.raw.r15_cn,15,R.drawable.tape5,"蚂蚁","The ant");
		addInsect(R.drawable.p16_03,R.drawable.p16_02,R.drawable.p16_01,R.raw.r16_en,R.raw.r16_cn,16,R.drawable.tape6,"蚜虫","Aphid");
		addInsect(R.drawable.p17_03,R.drawable.p17_02,R.drawable.p17_01,R.raw.r17_en,R.raw.r17_cn,17,R.drawable.tape7,"螳螂","Mantis");
		addInsect(R.drawable.p18_03,R.drawable.p18_02,R.drawable.p18_01,R.raw.r18_en,R.raw.r18_cn,18,R.drawable.tape8,"蜉蝣","Mayfly");
		addInsect(R.drawable.p19_03,R.drawable.p19_02,R.drawable.p19_01,R.raw.r19_en,R.raw.r19_cn,19,R.drawable.tape9,"竹节虫","Stick insect");
		addInsect(R.drawable.p20_03,R.drawable.p20_02,R.drawable.p20_01,R.raw.r20_en,R.raw.r20_cn,20,R.drawable.tape0,"跳蚤","Flea");
		addInsect(R.drawable.p21_03,R.drawable.p21_02,R.drawable.p21_01,R.raw.r21_en,R.raw.r21_cn,21,R.drawable.tape1,"胡蜂","Wasp");
		addInsect(R.drawable.p22_03,R.drawable.p22_02,R.drawable.p22_01,R.raw.r22_en,R.raw.r22_cn,22,R.drawable.tape2,"蟋蟀","The cricket");
		addInsect(R.drawable.p23_03,R.drawable.p23_02,R.drawable.p23_01,R.raw.r23_en,R.raw.r23_cn,23,R.drawable.tape3,"蝈蝈","Long-horned grasshopper");
		addInsect(R.drawable.p24_03,R.drawable.p24_02,R.drawable.p24_01,R.raw.r24_en,R.raw.r24_cn,24,R.drawable.tape4,"蜘蛛","The spider");
		addInsect(R.drawable.p25_03,R.drawable.p25_02,R.drawable.p25_01,R.raw.r25_en,R.raw.r25_cn,25,R.drawable.tape5,"蚕","Silkworm");
		addInsect(R.drawable.p26_03,R.drawable.p26_02,R.drawable.p26_01,R.raw.r26_en,R.raw.r26_cn,26,R.drawable.tape6,"蟑螂","Cockroach");
		addInsect(R.drawable.p27_03,R.drawable.p27_02,R.drawable.p27_01,R.raw.r27_en,R.raw.r27_cn,27,R.drawable.tape7,"蚊子","Mosquitoes");
		addInsect(R.drawable.p28_03,R.drawable.p28_02,R.drawable.p28_01,R.raw.r28_en,R.raw.r28_cn,28,R.drawable.tape8,"苍蝇","Fly");
		addInsect(R.drawable.p29_03,R.drawable.p29_02,R.drawable.p29_01,R.raw.r29_en,R.raw.r29_cn,29,R.drawable.tape9,"象鼻虫","Weevil");
		addInsect(R.drawable.p30_03,R.drawable.p30_02,R.drawable.p30_01,R.raw.r30_en,R.raw.r30_cn,30,R.drawable.tape0,"毛毛虫","Caterpillar");
		// Created here because showMainMenu writes into it.
		metrics = new DisplayMetrics();
		// Asks the ad SDK to preload its spot ads while the splash shows.
		SpotManager.getInstance(this).loadSpotAds();
		// The Handler binds to the main thread's looper, since onCreate runs there, so the
		// runnable runs on the UI thread about 1000 ms later.
		new Handler().postDelayed(new LoadRunnable(this), 1000);
	}
}
