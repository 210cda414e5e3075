/*
 * Builds pairs and triples through overloaded of factories with inferred types. Items are public
 * final fields, and equality is Object identity, since neither class overrides equals.
 */
package kd.wtc.wtbs.common.util;

public class Tuples {
	
	public static <S1, S2> Tuple2<S1, S2> of(S1 item1, S2 item2) {
		return new Tuple2<S1, S2>(item1, item2);
	}

	public static <S1, S2, S3> Tuple3<S1, S2, S3> of(S1 item1, S2 item2, S3 item3) {
		return new Tuple3<S1, S2, S3>(item1, item2, item3);
	}

	public static class Tuple2<S1, S2> {
		public final S1 item1;
		public final S2 item2;

		public Tuple2(S1 item1, S2 item2) {
			this.item1 = item1;
			this.item2 = item2;
		}
	}

	public static class Tuple3<S1, S2, S3> {
		public final S1 item1;
		public final S2 item2;
		public final S3 item3;

		public Tuple3(S1 item1, S2 item2, S3 item3) {
			this.item1 = item1;
			this.item2 = item2;
			this.item3 = item3;
		}
	}
	
}
