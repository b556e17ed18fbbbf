package com.eq4096.up.utils;

/**
 * Stand-in for the payment SDK's reflection helper com.eq4096.up.utils.Ref.
 */
public class Ref {
	public static Object invoke_method(Object target, String className, String methodName,
			Class<?>[] types, Object[] args) throws Exception {
		return Class.forName(className).getMethod(methodName, types).invoke(target, args);
	}
}
