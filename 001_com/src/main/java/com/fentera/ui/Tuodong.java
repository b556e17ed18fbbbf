/*
 * Drives a horizontal paged drag: the touch handlers store finger positions, and run(), called
 * once per frame, moves offset x after the finger while it is pressed. After release, run() eases
 * x onto a page stop with rising speed and ends with a short bounce. init must come before run,
 * since run reads the stops that init builds in jiedian.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameConfig;

public  class Tuodong {
	int x;//子物体位置偏移   默认0
	int jiange;//间隔单位
	int [] width;//每个元素的宽度
	int [] jiedian;
	int page;//记录页数
	int gotopage;//记录要前往的页数
	//页面的拖动效果
	int DownX=-1,MoveX=-1,DownX_oge=-1;
	int speed=55;
	int speed2=10;
	int movefast=10;
	boolean anxia=false;
	int guanxing=0;
	public  boolean effect;
	boolean youxiao=false;
	int mimiPage=0;//允许的最小页数
	void init(int jiange,int[]W){
		this.jiange=jiange;
		width=W;
		x=0;
		DownX=-1;
		MoveX=-1;
		gotopage=-1;
		DownX_oge=-1;
		movefast=10;
		guanxing=0;
		anxia=false;
		youxiao=false;
		if(W!=null&& W.length!=0){
			// Stop i is the x that shows element i: each stop is the previous one minus the gap
			// and the previous width, e.g. jiange 10 and widths {100,80} give {0,-110}.
			jiedian=new int [W.length];
			jiedian[0]=0;
			
			
			for(int i=1;i<jiedian.length;i++){
				jiedian[i]=jiedian[i-1]-jiange-W[i-1];
			}
			speed=(int) (65f*GameConfig.f_zoom);
		}else{
			speed=9999;
			jiedian=new int[0];
		}
	}
	void run(){
		if(movefast>-1){
			movefast--;
		}
		if(anxia){
			if(DownX>MoveX){
				// Moves at most speed per frame and takes the same amount off DownX, so a long
				// drag catches up over several frames.
				int temp=Math.min(speed, DownX-MoveX);
				x-=temp;//取速度 和 移动距离的最小值 
				DownX-=temp;
			}else if(DownX<MoveX){
				int temp=Math.min(speed, MoveX-DownX);
				x+=temp;
				DownX+=temp;
			}
		}else if(guanxing!=0){
			// guanxing counts toward 0 from ±6. At +6 it reads index 0 first, so x += -5; at -6 it
			// subtracts the same entries, mirroring the bounce.
			int [] temp={-5,-3,-1,2,3,4};
			if(guanxing>0){
				x+=temp[6-guanxing];
				guanxing--;
			}else{
				x-=temp[guanxing+6];
				guanxing++;
			}
		}else{
			if(jiedian.length>0){
				int temp2;
				if(gotopage>-1){
					temp2=gotopage;
				}else{
					temp2=zhaozuijin();
				}
				temp2=jiedian[temp2];
				if(x>temp2){
					int temp=Math.min(Math.min(speed2, (int) (50f*GameConfig .f_zoom)), x-temp2);
					x-=temp;
					if(x==temp2&&speed2>50){
						if(guanxing==0){
							guanxing=6;
						}
					}
				}else if(x<temp2){
					int temp=Math.min(Math.min(speed2, (int) (50f*GameConfig .f_zoom)), temp2-x);
					x+=temp;
					if(x==temp2&&speed2>50){
						if(guanxing==0){
							guanxing=-6;
						}
					}
				}else{
					gotopage=-1;
				}
				if(speed2<80*GameConfig .f_zoom){
					speed2+=12*GameConfig .f_zoom;
				}
			}
		}
	}
	int zhaozuijin(){
		// tempcha starts at 9999, so stops further away than that are skipped, and index 0 (or
		// mimiPage) comes back.
		int temp2=0,tempcha=9999;
		for(int i=0;i<jiedian.length;i++){
			if(Math.abs(jiedian[i]-x)<tempcha){
				tempcha=Math.abs(jiedian[i]-x);
				temp2=i;
			}
		}
		if(temp2<mimiPage){//不允许向前翻页
			temp2=mimiPage;
		}
		return temp2;
	}
	boolean isyouxiao(){
		return youxiao;
	}
	int getpage(){
		return page;
	}
	void onDown(int X){
		anxia=true;
		DownX=X;
		MoveX=X;
		movefast=8;
		DownX_oge=X;
		gotopage=-1;
		youxiao=true;
	}
	void onMove(int X){
		if(anxia==false){
			effect=false;
			return;
		}
		MoveX=X;
		if(Math.abs(DownX_oge-X)>35f*GameConfig .f_zoom){
			youxiao=false;
			effect=false;
		}
		effect=true;
	}
	void onUP(int X){
		if(anxia==false){
			effect=false;
			return;
		}
		speed2=(int) (10f*GameConfig .f_zoom);
		guanxing=0;//外力结束
		anxia=false;
		DownX=-1;
		MoveX=-1;
		if(movefast>0){
			// A quick release (movefast still above 0) past 50*zoom moves one page beyond the
			// nearest stop in the swipe direction, kept within 0 to the last stop.
			if(Math.abs(DownX_oge-X)>50f*GameConfig .f_zoom){
				gotopage=zhaozuijin();
				System.out.println("gotopage--"+gotopage);
				if(DownX_oge>X){
					if(gotopage<jiedian.length-1){
						gotopage+=1;
					}
				}else{
					if(gotopage>0){
						gotopage-=1;
					}
				}
			}
		}
		if(gotopage!=-1){
			page=gotopage;
		}else{
			page=zhaozuijin();
		}
		effect=false;
	}
}
