package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.NoSwipeViewPager;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.HomeFragment;

import app.base.BaseFragment;
import app.reservation.history.ReservationPagerAdapter;
import app.viewmodel.EmptyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import l.l.b.r;

import n.k_2;
import n.o.b.l_2;
import n.o.c.j_2;

public final class MainPageFragment extends BaseFragment<EmptyViewModel> {
   public HashMap viewCache;
   public final List<l_2<Integer, k_2>> tabListeners = new ArrayList<>();
   public View loadingView;

   @Override
   public void setupListeners() {
      // The loading layout is inflated with no parent and added to vLoading. vLoading is then
      // hidden, since 8 is View.GONE.
      LayoutInflater inflater = LayoutInflater.from(this.k());
      this.loadingView = inflater.inflate(R.layout.loading_fragment, null);
      FrameLayout loadingLayout = (FrameLayout)this.findChildView(R.id.vLoading);
      if (this.loadingView == null) {
         j_2.k("viewLoading");
         throw null;
      }
      loadingLayout.addView(this.loadingView);
      loadingLayout = (FrameLayout)this.findChildView(R.id.vLoading);
      j_2.d(loadingLayout, "vLoading");
      loadingLayout.setVisibility(8);
      BottomNavigationView bottomNav = (BottomNavigationView)this.findChildView(R.id.bottomNav);
      j_2.d(bottomNav, "bottomNav");
      // Home is selected to match page index 0, which is set at the end of this method.
      bottomNav.setSelectedItemId(R.id.item_home);
      NoSwipeViewPager viewPager = (NoSwipeViewPager)this.findChildView(R.id.viewPager);
      j_2.d(viewPager, "viewPager");
      // Keeps up to two pages on each side of the current one alive instead of recreating them
      // when tabs switch.
      viewPager.setOffscreenPageLimit(2);
      r fragmentManager = this.j();
      j_2.d(fragmentManager, "childFragmentManager");
      // The adapter uses the same manager from j() that the home-tab branch searches for
      // HomeFragment.
      ReservationPagerAdapter adapter = new ReservationPagerAdapter(fragmentManager);
      NoSwipeViewPager pager = (NoSwipeViewPager)this.findChildView(R.id.viewPager);
      j_2.d(pager, "viewPager");
      pager.setAdapter(adapter);
      viewPager = (NoSwipeViewPager)this.findChildView(R.id.viewPager);
      viewPager.v(0, false);
   }

   @Override
   public void g0(View view, Bundle bundle) {
      j_2.e(view, "view");
      super.g0(view, bundle);
      this.f().i = true;
   }

   /**
    * Caches lookups by id. A null result is stored but looked up again next time, because only
    * non-null entries count as hits. When J is null, nothing is cached and null is returned.
    */
   public View findChildView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      if (this.viewCache.get(id) == null) {
         View root = this.J;
         if (root == null) {
            return null;
         }

         View child = root.findViewById(id);
         this.viewCache.put(id, child);
      }

      return (View)this.viewCache.get(id);
   }

   @Override
   public void navigateViaDeepLink() {
   }

   @Override
   public void R() {
      super.R();
      // Dropping cached views here stops later lookups from returning views of an earlier layout.
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onResumed() {
      // Also cleared on resume, so every lookup after resuming goes back to J.
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.main_page_fragment;
   }

   @Override
   public void initView() {
   }

   @Override
   public void initObservers() {
   }

   @Override
   public void initData() {
      ((ConstraintLayout)this.findChildView(R.id.clQR)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            BaseFragment.navigateTo$default(MainPageFragment.this, R.id.scanQrFragment, null, 0, 0, null, null, 62, null);
         }
      });
      ((BottomNavigationView)this.findChildView(R.id.bottomNav)).setOnNavigationItemSelectedListener(new BottomNavigationView.b() {
         @Override
         public final boolean a(MenuItem menuItem) {
            j_2.e(menuItem, "menuItem");
            // Every tab listener hears every selection, including scan and unknown ids, before the
            // page switch happens.
            Iterator listeners = MainPageFragment.this.tabListeners.iterator();

            // notify every tab listener of the selected item
            while(listeners.hasNext()) {
               l_2 listener = (l_2)listeners.next();
               listener.e(menuItem.getItemId());
            }

            boolean handled;
            switch(menuItem.getItemId()) {
            case R.id.item_history:
               ((NoSwipeViewPager)MainPageFragment.this.findChildView(R.id.viewPager)).v(1, false);
               handled = true;
               break;
            case R.id.item_home:
               NoSwipeViewPager pager = (NoSwipeViewPager)MainPageFragment.this.findChildView(R.id.viewPager);
               j_2.d(pager, "viewPager");
               // Home details are refreshed only when coming from another page. The first
               // HomeFragment found gets the call, and if none is found there is no refresh.
               if (pager.getCurrentItem() != 0) {
                  r fragmentManager = MainPageFragment.this.j();
                  j_2.d(fragmentManager, "childFragmentManager");
                  Iterable fragments = fragmentManager.N();
                  j_2.d(fragments, "childFragmentManager.fragments");
                  Iterator iterator = fragments.iterator();

                  HomeFragment homeFragment;
                  while(true) {
                     if (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (!(candidate instanceof HomeFragment)) {
                           continue;
                        }

                        homeFragment = (HomeFragment)candidate;
                        break;
                     }

                     homeFragment = null;
                     break;
                  }

                  if (homeFragment != null) {
                     homeFragment.fetchHomeDetails();
                  }
               }

               ((NoSwipeViewPager)MainPageFragment.this.findChildView(R.id.viewPager)).v(0, false);
               handled = true;
               break;
            case R.id.item_scanQr:
               BaseFragment.navigateTo$default(MainPageFragment.this, R.id.scanQrFragment, null, 0, 0, null, null, 62, null);
               // Returning false opens the scanner without marking the scan tab as selected.
               handled = false;
               break;

                 default:
                     handled = false;
                     break;
            }

            return handled;
         }
      });
   }

   @Override
   public void onViewReady() {
      this.fetchData();
   }

   @Override
   public Class<EmptyViewModel> getViewModelClass() {
      return EmptyViewModel.class;
   }
}
