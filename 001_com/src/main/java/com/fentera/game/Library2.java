/*
 * Static helpers shared by the game code: calendar differences, random shuffles and weighted dice,
 * clamping and range tests, and plane geometry, including parabolic sine and cosine
 * approximations. One static Random backs throwDice(int,int) and getFloatRandom. The shuffle and
 * weighted-pick helpers all draw through throwDice(int,int), so every random result here comes
 * from that one generator. The coordinate transforms feed a radius and a degree angle into the
 * parabolic sin and cos, while getAngleX and getAngleY use the exact Math functions.
 */
package com.fentera.game;

import java.util.Calendar;
import java.util.Random;

public class Library2 {
	private static Random random = new Random();
	public Library2(){
	}
	// 相差的多少秒
	public static long SecondBetween(Calendar startDate, Calendar endDate) {
		if (startDate == null) {
			return 9999999;
		}
		long time = 0;
		// 相差的天数	
		int day = (int)daysBetween(startDate, endDate);
		if (day != 0) {
			time += 86400 * day;
		}
		// 相差的小时
		if (startDate.get(Calendar.HOUR_OF_DAY) != endDate.get(Calendar.HOUR_OF_DAY)) {
			time += (endDate.get(Calendar.HOUR_OF_DAY) - startDate.get(Calendar.HOUR_OF_DAY)) * 3600;
		}
		// 相差的分钟
		if (startDate.get(Calendar.MINUTE) != endDate.get(Calendar.MINUTE)) {
			time += (endDate.get(Calendar.MINUTE) - startDate.get(Calendar.MINUTE)) * 60;
		}
		// 相差的秒数
		if (startDate.get(Calendar.SECOND) != endDate.get(Calendar.SECOND)) {
			time += endDate.get(Calendar.SECOND) - startDate.get(Calendar.SECOND);
		}
		return time;
	}

	// 相差的天数
	public static long daysBetween(Calendar startDate, Calendar endDate) {
		if (startDate != null) {
			// Steps a clone, set to the end's time of day, one day at a time so the caller's start
			// Calendar is not changed; the steps count the dates between the two.
			Calendar date = (Calendar) startDate.clone();
			date.set(Calendar.HOUR_OF_DAY, endDate.get(Calendar.HOUR_OF_DAY));
			date.set(Calendar.MINUTE, endDate.get(Calendar.MINUTE));
			date.set(Calendar.SECOND, endDate.get(Calendar.SECOND));
			date.set(Calendar.MILLISECOND, endDate.get(Calendar.MILLISECOND));
			long daysBetween = 0;
			while (date.before(endDate)) {
				date.add(Calendar.DAY_OF_MONTH, 1);
				daysBetween++;
			}
			return daysBetween;
		}
		// A null start date counts as one day.
		return 1;
	}
	/**
	 * Performs RandomMun random swaps. The two picks can land on the same index, so a swap may
	 * leave the array unchanged, and a count of 0 changes nothing.
	 */
	public static void RandomArray(int[] Array,int RandomMun){//随机数组
		for(int i=0;i<RandomMun;i++){
			int index1=throwDice(0,Array.length-1);
			int index2=throwDice(0,Array.length-1);
			int temp=Array[index1];
			Array[index1]=Array[index2];
			Array[index2]=temp;
		}
	}
	/**
	 * Returns every integer from min to max inclusive in shuffled order, using twice the length as
	 * the swap count; min 3 and max 5 give a permutation of {3,4,5} after 6 swaps.
	 */
	public static int[] RandomForRange(int min ,int max){
		int array[]=new int[max-min+1];
		for(int i=0;i<array.length;i++){
			array[i]=min+i;
		}
		RandomArray(array, array.length*2);
		return array;
	}

	/**
	 * @param z  半径
	 * @param angle 角度
	 * @return x轴坐标转换值
	 */
	public static float transformcoordinateX(float z, float angle){
		// z is the radius given to the parabolic cos, and a zero radius returns 0 without calling
		// it.
		return z!=0? cos(angle, z):0;
	}
	public static float transformcoordinateY(float z, float angle){
		return z!=0? sin(angle, z):0;
	}
	public static float juli(float x ,float y,float x2,float y2){
		return (float) Math.sqrt((x-x2)*(x-x2)+(y-y2)*(y-y2));
	}
	public static float TestMinMax(float x,float min,float max){
		if(x<min){
			x=min;
		}else if(x>max){
			x=max;
		}
		return x;
	}

	/**
	 * Splits a repeating cycle into zhixing active slots followed by dengdai idle ones, returning
	 * the position inside the cycle or -1 when idle. With zhixing 3 and dengdai 2, index 7 gives 2
	 * and index 8 gives 3, so -1.
	 */
	public static int Test(int index,int zhixing,int dengdai){
		int count=zhixing+dengdai;
		index = index % count;
		if(index>=zhixing)
			index=-1;
		return index;
	}
	/**
	 * Inclusive box test with (x2,y2) as the low corner and (x3,y3) as the high corner.
	 */
	public static boolean CollisionTest(float x,float y,float x2,float y2,float x3,float y3){
		if(x>=x2&&x<=x3&&y>=y2&&y<=y3)
			return true;
		return false;
	}
	/**
	 * Clamps index to 0..Maxindex, then scales with truncating int math: maxW 200, index 3 and
	 * Maxindex 8 give 600/8 = 75.
	 */
	public static int getProportionW(int maxW,int index, int Maxindex){
		if(index<0){
			index=0;
		}else if(index>Maxindex){
			index=Maxindex;
		}

		return maxW*index/Maxindex;
	}


	/**
	 * Returns the decimal digits of a, most significant first, so 305 gives {3,0,5}. For a
	 * negative a, the leading '-' makes Byte.parseByte throw NumberFormatException.
	 */
	public static byte[] caicaikan(int a){
		String str = new StringBuilder().append(a).toString();
		byte[] temp = new byte[str.length()];
		for(int i=0;i<temp.length;i++){
			temp[i] = Byte.parseByte(str.substring(i, i+1));		
		}
		return temp;
	}

	/**
	 * True when a and b share at least one set bit.
	 */
	public static boolean BTest2(int a,int b){
		return (a&b)!=0;
	}

	public static float sqrtValue(int x1, int y1, int x2, int y2)
	{
		// The squares are computed in int before being widened to double.
		return ((float)Math.sqrt((double)((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))));
	}

	/**
	 * Gives the direction of (x,y) in degrees. For x > 0, atan's range of (-90,90) is moved into
	 * [0,360) by +360 and %360. For x < 0, adding 180 gives (90,270), so (-1,1) yields -45 + 180 =
	 * 135. On the y axis, y > 0 gives 90 and anything else, including (0,0), gives 270.
	 */
	public static float getAngle(float x, float y)
	{
		if (x == 0)
		{
			return (y > 0) ? 90 : 270;
		}
		else if (x > 0)
		{
			return ((float) Math.toDegrees(Math.atan(y / x)) + 360)%360;	
		}
		else
		{
			return (float) Math.toDegrees(Math.atan(y / x)) + 180;
		}
	}
	public static double getSin(float angle )//获取Sin值根据角度
	{
		return Math.sin(Math.toRadians(angle));
	}

	public static double getCos(float angle )//获取cos值根据角度
	{
		return Math.cos(Math.toRadians(angle));
	}
	
	/**
	 * Exact trigonometry, unlike the parabolic transformcoordinateX and transformcoordinateY.
	 */
	public static float getAngleX(float angle , float r )//传回不同角度圆的X坐标
	{
		return (float) (r * getCos(angle));
	}

	public static float getAngleY(float angle , float r ) //传回不同角度圆的Y坐标
	{
		return (float) (r * getSin(angle));
	}

	/**
	 * The product and the division are int, so the fraction is dropped before the float return:
	 * (7, 100, 3) gives 233. A max of 0 yields 0.
	 */
	public static float getPercent(int cur , int curpercent , int max )//按比例换算
	{
		if(max ==0)
			return 0;
		else
			return (cur*curpercent)/max;
	}
	/**
	 * Turns weights into running totals before picking: {10,30,60} becomes {10,40,100}, and a roll
	 * from 0 to 99 picks index 0 for 0–9, 1 for 10–39 and 2 for 40–99. Each index therefore wins
	 * in proportion to its weight.
	 */
	public static int throwDice(int[] itemGailv){
		int[] tempgailv = new int[itemGailv.length];
		tempgailv[0] = itemGailv[0];
		for (int i = 1;i < tempgailv.length;i++){
			tempgailv[i] = tempgailv[i-1] + itemGailv[i];
		}
		return throwDice2(tempgailv);
	}

	/**
	 * Expects ascending running totals. Returns the first index whose total exceeds a roll from 0
	 * to last-1, or -1 if none does.
	 */
	public static int throwDice2(int[] itemGailv){
		int shu = throwDice(0, itemGailv[itemGailv.length -1 ]-1);		
		for (int i = 0;i < itemGailv.length;i++){
			if (shu < itemGailv[i]){
				return i;
			}
		}
		return -1;	
	}
	/**
	 * 输出int 范围内的数值，包括min,
	 * @param min
	 * @param max
	 * @return
	 */
	public static int throwDice(int min, int max)
	{
		// Both ends are inclusive because the result is taken modulo the span plus one. When max
		// is not above min, it returns min.
		if(max-min>0)
			return (min + Math.abs(random.nextInt()) % (max - min + 1));
		else
			return min;
	}
	/**
	 * 输出float 范围内的数值，包括min,
	 * @param min
	 * @param max
	 * @return
	 */
	public static float getFloatRandom(float min, float max)
	{
		// nextFloat is in [0,1), so the result runs from min up to but not including max. Equal
		// bounds return 0 rather than min.
		if(max -min != 0)
			return (min + Math.abs(random.nextFloat()) * (max - min));
		else
			return 0;
	}
	
	/**
	 * Lifts a negative angle by one turn, converts it to radians and wraps it into -PI..PI. It
	 * then applies the parabola B·x ∓ C·x², with the sign mirrored below zero, and scales by r. At
	 * 90° this is about 2.0 - 1.0 = 1, and 270° wraps to -PI/2 and gives -1.
	 */
	public static float sin(double angle , float r )//传回sin值（抛物线近似）
	{	
		if (angle < 0.0)
		{
			angle = angle + 360;
		}
		angle = (angle * Math.PI / 180.0);
		if(angle < -PI)
			angle += PI2;
		else if (angle > PI)
			angle -= PI2;   
		if(angle < 0.0)
			angle = (B * angle + C * angle * angle);
		else
			angle = (B * angle - C * angle * angle);	
		return (float)(r * angle);		    
	}
	/**
	 * Constants for sin and cos; the parabola built from B and C crosses zero at 0 and ±PI and
	 * peaks near 1 at ±HALF_PI.
	 */
	private static final double PI=3.14159265;
	private static final double PI2=6.28318531;
	private static final double HALF_PI=1.57079632;
	private static final double B=1.27323954;
	private static final double C=0.405284735;
	
	public static float cos(double angle , float r )//传回cos值（抛物线近似）
	{
		if (angle < 0.0)
		{
			angle = angle + 360;
		}
		// Shifting by HALF_PI turns the sine parabola into a cosine, so 0° becomes PI/2 and yields
		// 1. Inputs of -360 and above cannot fall below zero here, so only the upper wrap is
		// applied.
		angle = (angle * Math.PI/180.0) + HALF_PI; 
		if(angle > PI)
			angle -= PI2;
		if(angle < 0.0)
			angle = (B * angle + C * angle * angle);
		else
			angle = (B * angle - C * angle * angle);
		return (float)(r * angle);		    
	}
}
