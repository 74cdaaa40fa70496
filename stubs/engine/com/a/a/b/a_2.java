package com.a.a.b;

/** Stand-in for the post-processing library's blur filter; a_3 = the blur kernels. */
public class a_2 {
	public enum a_3 {
		Gaussian3x3, Gaussian3x3b, Gaussian5x5, Gaussian5x5b
	}
}
