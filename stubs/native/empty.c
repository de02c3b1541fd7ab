/* Stand-in for libboost_thread-1_59.so, libopenal.so and libogg_vorbise.so, which the game's
 * native engine (AMAIN) uses. SysMng loads them; the stand-in engine (amain.c) needs nothing from them. */
